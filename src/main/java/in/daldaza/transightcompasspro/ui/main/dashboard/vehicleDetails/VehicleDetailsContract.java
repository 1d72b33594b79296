/*
 * Pairs the vehicle details screen with its presenter: the view asks vehicleDetailsApi for one
 * vehicle and one day, and receives the summary through setVehicleDetails.
 */
package in.daldaza.transightcompasspro.ui.main.dashboard.vehicleDetails;

import in.daldaza.transightcompasspro.data.model.vehicle_details.VehicleDetailsData;
import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

/**
 * Contract between the vehicle details screen and its presenter.
 */
public class VehicleDetailsContract {

    public interface View extends BaseView {
        void setVehicleDetails(VehicleDetailsData vehicleDetailsData);
    }

    public interface Presenter extends BasePresenter {
        void vehicleDetailsApi(String vehicleId, String date);
    }
}
