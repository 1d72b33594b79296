package in.daldaza.transightcompasspro.ui.main.new_reports.fence_trip;

import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsContract;

/**
 * Contract between the fence trip report and its presenter.
 */
public class FenceTripContract {

    public interface View extends ReportRowsContract.View {
        void onFenceTripVehicleClick(String vehicleId, String vehicleName);
    }

    public interface Presenter extends ReportRowsContract.Presenter {
        void fenceTripApi(String date);
    }
}
