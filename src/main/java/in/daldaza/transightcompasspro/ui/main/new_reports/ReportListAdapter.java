/*
 * Every row uses the same inflate_report_row layout. It is inflated with attach false, so the
 * RecyclerView adds it itself. Counting and binding read the presenter's current rows, so the view
 * must call notifyDataSetChanged whenever the presenter replaces them.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.daldaza.transightcompasspro.R;

/**
 * Adapter that delegates counting and binding to the report's presenter.
 */
public class ReportListAdapter extends RecyclerView.Adapter<ReportListViewHolder> {

    /**
     * The adapter keeps no rows of its own; the presenter is shared with the fragment.
     */
    private final ReportListContract.Presenter presenter;
    private final LayoutInflater inflater;

    public ReportListAdapter(ReportListContract.Presenter presenter, LayoutInflater inflater) {
        this.presenter = presenter;
        this.inflater = inflater;
    }

    @Override
    public ReportListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportListViewHolder(inflater.inflate(R.layout.inflate_report_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ReportListViewHolder holder, int position) {
        presenter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }
}
