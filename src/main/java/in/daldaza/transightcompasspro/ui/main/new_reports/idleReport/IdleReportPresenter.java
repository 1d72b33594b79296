/*
 * Fetches the idle report for a vehicle id and date and binds a row per vehicle: its number as
 * title, and report_stops_row with the idle count and total duration. A row click calls the view's
 * onVehicleClick with the vehicle id and number.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.idleReport;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.model.idel_report.IdleReportData;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListPresenter;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListViewHolder;

/**
 * A row per vehicle that idled (engine on, standing): how many times and how long in all.
 */
public class IdleReportPresenter extends ReportListPresenter<IdleReportData> {

    public IdleReportPresenter(DataRepository dataRepository, ReportListContract.View view) {
        super(dataRepository, view);
    }

    @Override
    public void reportApi(String date, String vehicleId) {
        dataRepository.idleReports(request("vehicleId", vehicleId, "date", date),
                answer(r -> show(r.getStatus(), r.getData())));
    }

    @Override
    protected void bind(ReportListViewHolder holder, IdleReportData row) {
        holder.title.setText(row.getVehicleNumber());
        // Same string and layout as the halt report rows, so the two reports read alike.
        holder.detail.setText(holder.text(R.string.report_stops_row, row.getCount(), row.getDuration()));
        holder.itemView.setOnClickListener(v -> view.onVehicleClick(row.getVehicleId(), row.getVehicleNumber()));
    }
}
