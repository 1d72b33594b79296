package in.daldaza.transightcompasspro.ui.main.new_reports.over_speed_report;

import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsContract;

/**
 * Contract between the over-speed report and its presenter.
 */
public class OverSpeedReportContract {

    public interface View extends ReportRowsContract.View {
        void onOverSpeedVehicleClick(String vehicleId, String vehicleName);
    }

    public interface Presenter extends ReportRowsContract.Presenter {
        void overSpeedApi(String date);
    }
}
