/*
 * An adapter for the cart list that stores no rows: it inflates a cart row and forwards binding
 * and counting to RenewelCartPresenter. Rows appear once the fragment's notifyAdapter runs after
 * the presenter's data changes.
 */
package in.daldaza.transightcompasspro.ui.main.renewals.renewel_cart;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.daldaza.transightcompasspro.R;

/**
 * Rows and their count come from the presenter.
 */
public class RenewelCartAdapter extends RecyclerView.Adapter<RenewelCartViewHolder> {

    private final RenewelCartPresenter presenter;
    private final LayoutInflater inflater;

    public RenewelCartAdapter(RenewelCartPresenter presenter, LayoutInflater inflater) {
        this.presenter = presenter;
        this.inflater = inflater;
    }

    @Override
    public RenewelCartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; parent only supplies layout
        // params.
        return new RenewelCartViewHolder(inflater.inflate(R.layout.inflate_renewel_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(RenewelCartViewHolder holder, int position) {
        presenter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }
}
