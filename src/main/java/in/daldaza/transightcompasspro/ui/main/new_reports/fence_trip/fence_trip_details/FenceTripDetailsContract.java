package in.daldaza.transightcompasspro.ui.main.new_reports.fence_trip.fence_trip_details;

import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsContract;

/**
 * Contract between a vehicle's fence trips and their presenter.
 */
public class FenceTripDetailsContract {

    public interface Presenter extends ReportRowsContract.Presenter {
        void fenceTripDetailsApi(String vehicleId, String date);
    }
}
