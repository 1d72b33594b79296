package in.daldaza.transightcompasspro.ui.main.new_reports.fleet_reports;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.jobreport.JobReportModel;
import in.daldaza.transightcompasspro.data.model.jobreport.JobReportData;
import in.daldaza.transightcompasspro.data.remote.APIError;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListPresenter;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListViewHolder;

/**
 * A row per vehicle that moved or stood on the date: distance, top speed, running, idle and halted time.
 */
public class FleetReportPresenter extends ReportListPresenter<JobReportData> {

    public FleetReportPresenter(DataRepository dataRepository, ReportListContract.View view) {
        super(dataRepository, view);
    }

    @Override
    protected void request(RequestPattern requestPattern) {
        dataRepository.jobReports(requestPattern, new ResponseCallback<JobReportModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, JobReportModel model) {
                show(model.getStatus(), model.getData());
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                failed();
            }
        });
    }

    @Override
    protected void bind(ReportListViewHolder holder, JobReportData row) {
        holder.title.setText(row.getVehicleNumber());
        holder.detail.setText(holder.itemView.getContext().getString(R.string.report_fleet_row, row.getDistance(), row.getMaxSpeed(),
                row.getRunningTime(), row.getIdleTime(), row.getHaltTime()));
    }
}
