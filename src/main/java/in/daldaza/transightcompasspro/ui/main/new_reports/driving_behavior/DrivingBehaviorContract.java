package in.daldaza.transightcompasspro.ui.main.new_reports.driving_behavior;

import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsContract;

/**
 * Contract between the driving-behaviour report and its presenter.
 */
public class DrivingBehaviorContract {

    public interface Presenter extends ReportRowsContract.Presenter {
        void drivingBehaviorApi(String date);
    }
}
