package in.daldaza.transightcompasspro.ui.main.new_reports.fence_report.FenceReportDetails;

import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsContract;

/**
 * Contract between a vehicle's fence entries and exits and their presenter.
 */
public class FenceReportDetailsContract {

    public interface Presenter extends ReportRowsContract.Presenter {
        void fenceReportDetailsApi(String vehicleId, String fenceId, String date);
    }
}
