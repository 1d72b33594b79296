package in.daldaza.transightcompasspro.ui.main.reports;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.tripreport.TripReportModel;
import in.daldaza.transightcompasspro.data.model.tripreport.TripReportData;
import in.daldaza.transightcompasspro.data.remote.APIError;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListPresenter;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListViewHolder;

/**
 * A row per trip: the vehicle, when it started and ended, how far and how long.
 */
public class ReportPresenter extends ReportListPresenter<TripReportData> {

    public ReportPresenter(DataRepository dataRepository, ReportListContract.View view) {
        super(dataRepository, view);
    }

    @Override
    protected void request(RequestPattern requestPattern) {
        dataRepository.tripReports(requestPattern, new ResponseCallback<TripReportModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, TripReportModel model) {
                show(model.getStatus(), model.getData());
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                failed();
            }
        });
    }

    @Override
    protected void bind(ReportListViewHolder holder, TripReportData row) {
        holder.title.setText(row.getVehicleNumber());
        holder.detail.setText(holder.itemView.getContext().getString(R.string.report_trip_row, row.getStartTime(), row.getEndTime(), row.getDistance(), row.getDuration()));
    }
}
