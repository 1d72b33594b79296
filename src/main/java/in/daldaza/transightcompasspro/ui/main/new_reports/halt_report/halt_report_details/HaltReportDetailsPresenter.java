package in.daldaza.transightcompasspro.ui.main.new_reports.halt_report.halt_report_details;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.halt_reportdetails_model.HaltReportDetailsModel;
import in.daldaza.transightcompasspro.data.model.halt_reportdetails_model.HaltReportDetailsData;
import in.daldaza.transightcompasspro.data.remote.APIError;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListPresenter;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListViewHolder;

/**
 * A row per halt of the vehicle: from, to and how long.
 */
public class HaltReportDetailsPresenter extends ReportListPresenter<HaltReportDetailsData> {

    public HaltReportDetailsPresenter(DataRepository dataRepository, ReportListContract.View view) {
        super(dataRepository, view);
    }

    @Override
    protected void request(RequestPattern requestPattern) {
        dataRepository.HaltReportDetails(requestPattern, new ResponseCallback<HaltReportDetailsModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, HaltReportDetailsModel model) {
                show(model.getStatus(), model.getData());
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                failed();
            }
        });
    }

    @Override
    protected void bind(ReportListViewHolder holder, HaltReportDetailsData row) {
        holder.title.setText(holder.itemView.getContext().getString(R.string.report_stop_row, row.getStartTime(), row.getEndTime(), row.getDuration()));
    }
}
