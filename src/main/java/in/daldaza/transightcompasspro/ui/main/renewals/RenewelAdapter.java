/*
 * A RecyclerView adapter that holds no data of its own: it inflates a renewal-category row and
 * forwards binding and counting to RenewelPresenter. The fragment must therefore call
 * notifyAdapter after the presenter's list changes.
 */
package in.daldaza.transightcompasspro.ui.main.renewals;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.daldaza.transightcompasspro.R;

/**
 * Rows and their count come from the presenter.
 */
public class RenewelAdapter extends RecyclerView.Adapter<RenewelViewHolder> {

    private final RenewelPresenter presenter;
    private final LayoutInflater inflater;

    public RenewelAdapter(RenewelPresenter presenter, LayoutInflater inflater) {
        this.presenter = presenter;
        this.inflater = inflater;
    }

    @Override
    public RenewelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        return new RenewelViewHolder(inflater.inflate(R.layout.inflate_renewel, parent, false));
    }

    @Override
    public void onBindViewHolder(RenewelViewHolder holder, int position) {
        presenter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }
}
