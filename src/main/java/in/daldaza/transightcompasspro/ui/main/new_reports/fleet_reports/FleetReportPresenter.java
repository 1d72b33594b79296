/*
 * Fetches the job report for a vehicle id and date and binds each row with the vehicle number and
 * a one-line summary. The status and rows go to the parent's show.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.fleet_reports;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.model.jobreport.JobReportData;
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
    public void reportApi(String date, String vehicleId) {
        dataRepository.jobReports(request("vehicleId", vehicleId, "date", date),
                answer(r -> show(r.getStatus(), r.getData())));
    }

    @Override
    protected void bind(ReportListViewHolder holder, JobReportData row) {
        holder.title.setText(row.getVehicleNumber());
        // The five figures fill report_fleet_row in this order: distance, top speed, running, idle
        // and halt time, so the string's placeholders must keep that order. value is not set and
        // no click listener is attached.
        holder.detail.setText(holder.text(R.string.report_fleet_row, row.getDistance(), row.getMaxSpeed(),
                row.getRunningTime(), row.getIdleTime(), row.getHaltTime()));
    }
}
