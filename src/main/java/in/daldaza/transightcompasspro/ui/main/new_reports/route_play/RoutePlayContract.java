/*
 * Declares the calls between the route-play screen and its presenter. The presenter loads
 * vehicles, a route for a date and a vehicle icon. The view receives the vehicle list, the chosen
 * vehicle id and the route.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.route_play;

import in.daldaza.transightcompasspro.data.model.getvehicle.GetVehicleModel;
import in.daldaza.transightcompasspro.data.model.route.RouteData;
import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

public class RoutePlayContract {

    public interface Presenter extends BasePresenter {

        void routeApi(String vehicleId, String date);

        void getvehicle();

        void getVehicleIcon(String vehicleId);

        String getIcon();
    }

    public interface View extends BaseView {

        void setRouteData(RouteData routeData, String date);

        void setSpinnerdata(GetVehicleModel getVehicleModel);

        void setRoot(String id);

        void clearDatas();
    }

}
