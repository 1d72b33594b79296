/*
 * Fetches one vehicle's idle periods by vehicle id and date and binds each one as a single title
 * line.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.idleReport.IdelReportDetails;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.model.idel_report_details.IdleReportDetailsData;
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
    public void reportApi(String date, String vehicleId) {
        dataRepository.idleReportDetails(request("vehicleId", vehicleId, "date", date),
                answer(r -> show(r.getStatus(), r.getData())));
    }

    @Override
    protected void bind(ReportListViewHolder holder, IdleReportDetailsData row) {
        // report_stop_row, shared with the halt details rows, takes the start time, end time and
        // duration in that order. The other row views and the click listener are left untouched.
        holder.title.setText(holder.text(R.string.report_stop_row, row.getStartTime(), row.getEndTime(), row.getDuration()));
    }
}
