/*
 * Fetches one vehicle's halts by vehicle id and date and binds each halt as a single title line.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.halt_report.halt_report_details;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.model.halt_reportdetails_model.HaltReportDetailsData;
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
    public void reportApi(String date, String vehicleId) {
        // Sends the vehicle id and date under the keys vehicleId and date, the same pair the halt
        // list request uses.
        dataRepository.HaltReportDetails(request("vehicleId", vehicleId, "date", date),
                answer(r -> show(r.getStatus(), r.getData())));
    }

    @Override
    protected void bind(ReportListViewHolder holder, HaltReportDetailsData row) {
        // report_stop_row takes the start time, end time and duration in that order. detail and
        // value stay unset and no click listener is attached. The idle details rows use the same
        // string.
        holder.title.setText(holder.text(R.string.report_stop_row, row.getStartTime(), row.getEndTime(), row.getDuration()));
    }
}
