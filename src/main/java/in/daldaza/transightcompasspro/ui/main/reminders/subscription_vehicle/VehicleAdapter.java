/*
 * Feeds a list of subscription vehicles from a VehiclePresenter. The adapter only inflates rows,
 * while the presenter owns the data, fills each row and reports the count. When the presenter
 * changes its list, the view calls notifyDataSetChanged on this adapter to redraw it.
 */
package in.daldaza.transightcompasspro.ui.main.reminders.subscription_vehicle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import in.daldaza.transightcompasspro.R;

/**
 * This is vehicle adapter
 */
public class VehicleAdapter  extends RecyclerView.Adapter<VehicleViewHolder> {
        private static final int VIEW_TYPE_ITEM = 0;
        private final LayoutInflater inflater;
        private VehiclePresenter presenter;
        private Context context;
        @BindView(R.id.vehImage)
        ImageView vehImage;

        public VehicleAdapter(VehiclePresenter presenter, Context context, LayoutInflater inflater) {
            this.presenter = presenter;
            this.context = context;
            this.inflater =  inflater;
        }

        @Override
        public VehicleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // View type 0 (VIEW_TYPE_ITEM) inflates a vehicle row and any other type inflates the
            // loading row. Both go into the same holder class, so each layout must carry the ids
            // that holder binds.
            View view = viewType == VIEW_TYPE_ITEM ? inflater.inflate(R.layout.inflate_subs_vehicle, viewGroup, false) : inflater.inflate(R.layout.inflate_loading, viewGroup, false);
        return new VehicleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(VehicleViewHolder viewHolder, int position) {
            presenter.onBindViewHolder(viewHolder,position);
        }

        @Override
        public int getItemCount() {
            return presenter.getItemCount();
        }



}
