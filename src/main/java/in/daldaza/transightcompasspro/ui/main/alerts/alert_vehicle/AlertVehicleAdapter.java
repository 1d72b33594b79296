/*
 * Connects the presenter's vehicle-alert list to a RecyclerView. The adapter keeps no rows of its
 * own: it asks the presenter for the item count and lets it bind each row, and only inflates the
 * row views.
 */
package in.daldaza.transightcompasspro.ui.main.alerts.alert_vehicle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.daldaza.transightcompasspro.R;

public class AlertVehicleAdapter extends RecyclerView.Adapter<AlertVehicleViewHolder> {

    private AlertVehiclePresenter presenter;
    private final LayoutInflater inflater;
    private Context context;
    /**
     * Type 0 selects the vehicle row layout; any other type selects the loading layout.
     */
    private static final int VIEW_TYPE_ITEM = 0;

    public AlertVehicleAdapter(AlertVehiclePresenter presenter, Context context, LayoutInflater layoutInflater) {
        this.presenter = presenter;
        this.context = context;
        this.inflater = layoutInflater;
    }

    @Override
    public AlertVehicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_ITEM) {
            // The parent is passed for layout params only; attachToRoot is false because
            // RecyclerView adds the view itself.
            view = inflater.inflate(R.layout.inflate_subs_vehicle, parent, false);
        } else {
            view = inflater.inflate(R.layout.inflate_loading, parent, false);
        }
        return new AlertVehicleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlertVehicleViewHolder holder, int position) {

        // The presenter reads its item at this position and sets the holder's texts, background
        // and click handler.
        presenter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }
}
