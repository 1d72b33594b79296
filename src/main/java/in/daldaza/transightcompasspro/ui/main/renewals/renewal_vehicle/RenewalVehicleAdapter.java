/*
 * An adapter for the vehicles list: it inflates a vehicle row and leaves binding, counting and
 * paging state to RenewalVehiclePresenter. Each page the presenter appends appears once the
 * fragment's notifyAdapter runs.
 */
package in.daldaza.transightcompasspro.ui.main.renewals.renewal_vehicle;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.daldaza.transightcompasspro.R;

/**
 * Rows and their count come from the presenter.
 */
public class RenewalVehicleAdapter extends RecyclerView.Adapter<RenewalVehicleViewHolder> {

    private final RenewalVehiclePresenter presenter;
    private final LayoutInflater inflater;

    public RenewalVehicleAdapter(RenewalVehiclePresenter presenter, LayoutInflater inflater) {
        this.presenter = presenter;
        this.inflater = inflater;
    }

    @Override
    public RenewalVehicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; parent still supplies the
        // row's layout params.
        return new RenewalVehicleViewHolder(inflater.inflate(R.layout.inflate_subs_vehicle, parent, false));
    }

    @Override
    public void onBindViewHolder(RenewalVehicleViewHolder holder, int position) {
        // Row taps are wired here through the presenter, which passes the tapped vehicle on to the
        // fragment.
        presenter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }
}
