/*
 * Fetches the halt report for a vehicle id and date and binds a row per vehicle: its number as
 * title, and report_stops_row filled with the halt count and total duration. A row click calls the
 * view's onVehicleClick with the vehicle id and number.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.halt_report;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.model.halt_report_model.HaltReportData;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListPresenter;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListViewHolder;

/**
 * A row per vehicle that halted: how many halts and how long in all.
 */
public class HaltReportPresenter extends ReportListPresenter<HaltReportData> {

    public HaltReportPresenter(DataRepository dataRepository, ReportListContract.View view) {
        super(dataRepository, view);
    }

    @Override
    public void reportApi(String date, String vehicleId) {
        dataRepository.HaltReports(request("vehicleId", vehicleId, "date", date),
                answer(r -> show(r.getStatus(), r.getData())));
    }

    @Override
    protected void bind(ReportListViewHolder holder, HaltReportData row) {
        holder.title.setText(row.getVehicleNumber());
        // The idle report rows use the same report_stops_row string, so a change to it affects
        // both screens.
        holder.detail.setText(holder.text(R.string.report_stops_row, row.getCount(), row.getDuration()));
        holder.itemView.setOnClickListener(v -> view.onVehicleClick(row.getVehicleId(), row.getVehicleNumber()));
    }
}
