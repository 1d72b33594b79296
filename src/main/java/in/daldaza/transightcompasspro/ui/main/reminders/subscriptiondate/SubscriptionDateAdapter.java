/*
 * Feeds a RecyclerView from SubscriptionDatePresenter. The adapter only inflates rows and asks the
 * presenter for the count and for filling each holder, so the list shows whatever dates the
 * presenter holds when it is notified.
 */
package in.daldaza.transightcompasspro.ui.main.reminders.subscriptiondate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.daldaza.transightcompasspro.R;

/**
 * Thin adapter: the rows and their count come from the presenter.
 */
public class SubscriptionDateAdapter extends RecyclerView.Adapter<SubscriptionDateViewHolder> {

    private final SubscriptionDatePresenter presenter;
    private final LayoutInflater inflater;

    public SubscriptionDateAdapter(SubscriptionDatePresenter presenter, LayoutInflater inflater) {
        this.presenter = presenter;
        this.inflater = inflater;
    }

    @Override
    public SubscriptionDateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; the RecyclerView adds the
        // row itself.
        return new SubscriptionDateViewHolder(inflater.inflate(R.layout.inflate_subscription_date, parent, false));
    }

    @Override
    public void onBindViewHolder(SubscriptionDateViewHolder holder, int position) {
        presenter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }
}
