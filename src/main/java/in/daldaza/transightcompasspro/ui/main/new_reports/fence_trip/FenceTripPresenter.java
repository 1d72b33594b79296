/*
 * Loads the fence trip report for a date and shows one row per vehicle: its number, its trip count
 * in fence_trips and its distance in report_km. A row click calls the view's onVehicleClick with
 * the vehicle id and number.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.fence_trip;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.model.fence_trip.FenceTripModel;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListPresenter;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListViewHolder;

/**
 * Loads the vehicles that drove between fences on a date.
 */
public class FenceTripPresenter extends ReportListPresenter<FenceTripModel.Data> {

    public FenceTripPresenter(DataRepository dataRepository, ReportListContract.View view) {
        super(dataRepository, view);
    }

    @Override
    public void reportApi(String date, String vehicleId) {
        // Only the date is sent, so the vehicleId argument plays no part in this request.
        dataRepository.FenceTripReport(request("date", date), answer(r -> show(r.getStatus(), r.getData())));
    }

    @Override
    protected void bind(ReportListViewHolder holder, FenceTripModel.Data row) {
        holder.title.setText(row.getVehicleNumber());
        holder.value.setText(holder.text(R.string.fence_trips, row.getTrips()));
        holder.detail.setText(holder.text(R.string.report_km, row.getDistance()));
        holder.itemView.setOnClickListener(v -> view.onVehicleClick(row.getVehicleId(), row.getVehicleNumber()));
    }
}
