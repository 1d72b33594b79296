/*
 * Fetches the over-speed report for a date and binds a row per vehicle: its number as title, its
 * top speed as value and its over-speed count as detail. A row click calls the view's
 * onVehicleClick with the vehicle id and number.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.over_speed_report;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.model.overspeedmodel.OverSpeedReportModel;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListPresenter;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListViewHolder;

/**
 * Loads the vehicles that went over the speed limit on a date.
 */
public class OverSpeedReportPresenter extends ReportListPresenter<OverSpeedReportModel.Data> {

    public OverSpeedReportPresenter(DataRepository dataRepository, ReportListContract.View view) {
        super(dataRepository, view);
    }

    @Override
    public void reportApi(String date, String vehicleId) {
        // Only the date is sent; the vehicleId argument is not used, so every vehicle in the
        // response gets a row.
        dataRepository.overSpeedReports(request("date", date), answer(r -> show(r.getStatus(), r.getData())));
    }

    @Override
    protected void bind(ReportListViewHolder holder, OverSpeedReportModel.Data row) {
        holder.title.setText(row.getVehicleNumber());
        holder.value.setText(holder.text(R.string.report_max_speed, row.getMaxSpeed()));
        holder.detail.setText(holder.text(R.string.over_speed_count, row.getCount()));
        holder.itemView.setOnClickListener(v -> view.onVehicleClick(row.getVehicleId(), row.getVehicleNumber()));
    }
}
