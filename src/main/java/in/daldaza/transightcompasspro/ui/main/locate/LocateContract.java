/*
 * Declares the two interfaces that connect the locate screen's presenter and view. The presenter
 * is asked for a vehicle's icon, position and vehicle list, and is told to stop refreshing. The
 * view receives each position fix, the vehicle list and the map-type setup.
 */
package in.daldaza.transightcompasspro.ui.main.locate;

import in.daldaza.transightcompasspro.data.model.getvehicle.GetVehicleModel;
import in.daldaza.transightcompasspro.data.model.locate.LocateData;
import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

import java.io.File;

public class LocateContract {

    public interface Presenter extends BasePresenter {
        void getVehicleIcon(String vehicleId, String vehicleType, File image);

        String getIcon();

        void spotVehicle(String vehicleId);

        void getspinnerData();

        void getvehicle();

        /**
         * The fragment calls this from onPause and requests the position again in onResume.
         */
        void disposeRefresh();
    }

    public interface View extends BaseView {

        void setLocateDatas(LocateData locateData);

        void showDetailView();

        void setSpinnerdata(GetVehicleModel vehiclemodel);

        void setMapType(GetVehicleModel vehiclemodel);

    }


}
