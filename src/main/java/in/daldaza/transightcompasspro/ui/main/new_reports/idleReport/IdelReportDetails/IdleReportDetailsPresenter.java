package in.daldaza.transightcompasspro.ui.main.new_reports.idleReport.IdelReportDetails;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.idel_report_details.IdleReportDetailsModel;
import in.daldaza.transightcompasspro.data.model.idel_report_details.IdleReportDetailsData;
import in.daldaza.transightcompasspro.data.remote.APIError;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListPresenter;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListViewHolder;

/**
 * A row per idle of the vehicle: from, to and how long.
 */
public class IdleReportDetailsPresenter extends ReportListPresenter<IdleReportDetailsData> {

    public IdleReportDetailsPresenter(DataRepository dataRepository, ReportListContract.View view) {
        super(dataRepository, view);
    }

    @Override
    protected void request(RequestPattern requestPattern) {
        dataRepository.idleReportDetails(requestPattern, new ResponseCallback<IdleReportDetailsModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, IdleReportDetailsModel model) {
                show(model.getStatus(), model.getData());
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                failed();
            }
        });
    }

    @Override
    protected void bind(ReportListViewHolder holder, IdleReportDetailsData row) {
        holder.title.setText(holder.itemView.getContext().getString(R.string.report_stop_row, row.getStartTime(), row.getEndTime(), row.getDuration()));
    }
}
