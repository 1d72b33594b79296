/*
 * Declares the calls between an over-speed route screen and its presenter. The presenter loads
 * vehicles, a vehicle's route for a date, and that vehicle's over-speed points. The view receives
 * each result.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.over_speed_report.over_speed_route;

import in.daldaza.transightcompasspro.data.model.getvehicle.GetVehicleModel;
import in.daldaza.transightcompasspro.data.model.over_speed_location.OverSpeedLocationData;
import in.daldaza.transightcompasspro.data.model.route.RouteData;
import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

import java.util.List;

public class OverSpeedRouteContract {

    public interface Presenter extends BasePresenter {

        void getOverSpeed(String date, String vehicleId);

        void getvehicle();

        void routeApi(String vehicleId, String date);
    }

    public interface View extends BaseView {

        void setOverSpeeddata(List<OverSpeedLocationData> points);

        void setRouteData(RouteData routeData, String date);

        void setSpinnerdata(GetVehicleModel getVehicleModel);

        /**
         * The presenter calls this after a no-data or failed route reply, so stale route data does
         * not stay on screen.
         */
        void clearDatas();
    }

}
