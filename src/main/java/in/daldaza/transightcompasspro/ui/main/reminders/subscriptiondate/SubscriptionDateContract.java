/*
 * Pairs the due-dates screen with its presenter. The view installs its adapter before asking for
 * data. The presenter then either sets the vehicle number and calls notifyAdapter once its rows
 * are filled, or calls nodata.
 */
package in.daldaza.transightcompasspro.ui.main.reminders.subscriptiondate;

import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

/**
 * Contract between the screen of one vehicle's due dates and its presenter.
 */
public class SubscriptionDateContract {

    public interface View extends BaseView {
        void setAdapter();

        void notifyAdapter();

        void setVehicleNumber(String vehicleNumber);

        void nodata();
    }

    public interface Presenter extends BasePresenter {
        void subscriptionDateApi(String vehicleId, String type);

        int getItemCount();

        void onBindViewHolder(SubscriptionDateViewHolder holder, int position);
    }
}
