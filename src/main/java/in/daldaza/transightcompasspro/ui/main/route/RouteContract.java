package in.daldaza.transightcompasspro.ui.main.route;

import in.daldaza.transightcompasspro.data.model.getvehicle.GetVehicleModel;
import in.daldaza.transightcompasspro.data.model.route.RouteData;
import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

/**
 * Contract for the route screen: the vehicle list and one vehicle's route on a date.
 */
public class RouteContract {

    public interface Presenter extends BasePresenter {

        void routeApi(String vehicleId, String date);

        void getvehicle();
    }

    public interface View extends BaseView {

        void setRouteData(RouteData routeData, String date);

        void setSpinnerdata(GetVehicleModel getVehicleModel);

        void clearDatas();
    }
}
