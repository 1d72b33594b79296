/*
 * Supplies the trip-specific parts of ReportListPresenter. These are the tripReports request for
 * one vehicle and date, and how a TripReportData row fills the shared row layout.
 */
package in.daldaza.transightcompasspro.ui.main.reports;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.model.tripreport.TripReportData;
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
    public void reportApi(String date, String vehicleId) {
        // request builds the body from key/value pairs, and answer wraps the callback so that the
        // response's status and data go to the base class's show.
        dataRepository.tripReports(request("vehicleId", vehicleId, "date", date),
                answer(r -> show(r.getStatus(), r.getData())));
    }

    @Override
    protected void bind(ReportListViewHolder holder, TripReportData row) {
        holder.title.setText(row.getVehicleNumber());
        // All four trip values go into one formatted report_trip_row string, in the order start,
        // end, distance, duration.
        holder.detail.setText(holder.text(R.string.report_trip_row, row.getStartTime(), row.getEndTime(), row.getDistance(), row.getDuration()));
    }
}
