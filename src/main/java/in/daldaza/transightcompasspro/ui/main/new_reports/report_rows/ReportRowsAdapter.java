package in.daldaza.transightcompasspro.ui.main.new_reports.report_rows;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.daldaza.transightcompasspro.R;

/**
 * Thin adapter: the presenter owns the rows and binds each one.
 */
public class ReportRowsAdapter extends RecyclerView.Adapter<ReportRowViewHolder> {

    private final ReportRowsContract.Presenter presenter;
    private final LayoutInflater inflater;

    public ReportRowsAdapter(ReportRowsContract.Presenter presenter, LayoutInflater inflater) {
        this.presenter = presenter;
        this.inflater = inflater;
    }

    @Override
    public ReportRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportRowViewHolder(inflater.inflate(R.layout.inflate_report_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ReportRowViewHolder holder, int position) {
        presenter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }
}
