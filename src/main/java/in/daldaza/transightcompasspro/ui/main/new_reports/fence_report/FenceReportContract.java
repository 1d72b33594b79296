package in.daldaza.transightcompasspro.ui.main.new_reports.fence_report;

import in.daldaza.transightcompasspro.data.model.fence_list.FenceListModel;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;

import java.util.List;

/**
 * Contract between the fence report and its presenter: the fences to pick from, then the report
 * (reportApi) of the chosen one.
 */
public class FenceReportContract {

    public interface View extends ReportListContract.View {
        void setFences(List<FenceListModel.Data> fences);
    }

    public interface Presenter extends ReportListContract.Presenter {
        void fenceListApi();
    }
}
