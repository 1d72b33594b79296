package in.daldaza.transightcompasspro.ui.main.new_reports.fence_report;

import in.daldaza.transightcompasspro.data.model.fence_list.FenceListModel;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsContract;

import java.util.List;

/**
 * Contract between the fence report and its presenter.
 */
public class FenceReportContract {

    public interface View extends ReportRowsContract.View {
        void setFences(List<FenceListModel.Data> fences);

        void onFenceVehicleClick(String vehicleId, String vehicleName);
    }

    public interface Presenter extends ReportRowsContract.Presenter {
        void fenceListApi();

        void fenceReportApi(String fenceId, String date);
    }
}
