/*
 * Feeds the history list to a RecyclerView by asking HistoryPresenter for the row count and for
 * filling each row. The fragment must therefore call notifyDataSetChanged after the presenter
 * changes its list.
 */
package in.daldaza.transightcompasspro.ui.main.history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.daldaza.transightcompasspro.R;

/**
 * Thin adapter: item count and row binding both come from the presenter, which owns the list.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {

    private final HistoryPresenter presenter;

    public HistoryAdapter(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds each row to itself.
        return new HistoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_history, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        presenter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }
}
