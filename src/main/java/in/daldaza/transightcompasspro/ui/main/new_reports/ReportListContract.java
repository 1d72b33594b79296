package in.daldaza.transightcompasspro.ui.main.new_reports;

import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

/**
 * Links a report screen that lists one date's rows (trips, fleet, halts, idles, over speed,
 * driving behaviour, fences, fence trips) and its presenter, which keeps the rows and draws each
 * into the shared row view; nodata and dataAvilable switch between the list and the empty message.
 */
public class ReportListContract {

    public interface View extends BaseView {

        void notifyAdapter();

        void nodata();

        void dataAvilable();

        /** A tap on a vehicle's row; only the screens that open a vehicle's details act on it. */
        void onVehicleClick(String vehicleId, String vehicleName);
    }

    public interface Presenter extends BasePresenter {

        /**
         * Requests the report of the date, for one vehicle (the fence report: one fence) or,
         * with "", all the user's.
         */
        void reportApi(String date, String vehicleId);

        int getItemCount();

        void onBindViewHolder(ReportListViewHolder holder, int position);
    }
}
