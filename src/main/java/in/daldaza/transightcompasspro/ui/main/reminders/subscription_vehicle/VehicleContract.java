/*
 * Splits the vehicle list screen into a view, which the presenter tells to redraw, rebuild its
 * adapter or pass on a chosen vehicle, and a presenter, which the adapter and scroll listener ask
 * for rows, counts and paging state.
 */
package in.daldaza.transightcompasspro.ui.main.reminders.subscription_vehicle;

import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

/**
 * This is vehicle contract
 */
public class VehicleContract {
    public interface View extends BaseView {
        void onSubscriptionVehicleClickListener(String vehicleId, String vehicelNumber);
        void notifyAdapter();
        void setAdapter();
    }

    public interface Presenter extends BasePresenter {
        void onBindViewHolder(VehicleViewHolder holder, int position);
        int getItemCount();
        void loadMore(String subcriptiontype);
        int getTotalPageCount();
        boolean isLastPage();
        boolean isLoading();
        void vehicleLIstApi(String type);
        void removeAll();
    }
}
