/*
 * Declares both sides of the vehicle-alert list screen: the view, which the presenter drives to
 * build and refresh the list, show or hide the empty state and pass on row clicks, and the
 * presenter, which the fragment, adapter and scroll listener call to load pages and bind rows.
 */
package in.daldaza.transightcompasspro.ui.main.alerts.alert_vehicle;

import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

public class AlertVehicleContract {

    public interface View extends BaseView{
        void setAdapter();
        void notifyAdapter();
        void onAlertVehicleSubscriptionClickListener(String type, String vechile_id);
        void nodata();
        void dataAvilable();
    }

    public interface Presenter extends BasePresenter {
        void alerVehicleApi(String type);
        int getTotalPageCount();
        boolean isLastPage();
        boolean isLoading();
        void loadMore(String type);
        int getItemCount();
        void onBindViewHolder(AlertVehicleViewHolder holder, int position);
        void removeAll();
    }
}
