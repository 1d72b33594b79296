/*
 * Fetches one vehicle's fence trips by vehicle id and date and binds each trip as a row: the
 * fences as title, the distance as value and the times as detail. bind sets no click listener.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.fence_trip.fence_trip_details;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.model.fence_trip_details.FenceTripDetailsModel;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListPresenter;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListViewHolder;

/**
 * Loads one vehicle's trips between fences on a date.
 */
public class FenceTripDetailsPresenter extends ReportListPresenter<FenceTripDetailsModel.Data> {

    public FenceTripDetailsPresenter(DataRepository dataRepository, ReportListContract.View view) {
        super(dataRepository, view);
    }

    @Override
    public void reportApi(String date, String vehicleId) {
        dataRepository.FenceTripDetails(request("vehicleId", vehicleId, "date", date),
                answer(r -> show(r.getStatus(), r.getData())));
    }

    @Override
    protected void bind(ReportListViewHolder holder, FenceTripDetailsModel.Data row) {
        // report_from_to is used twice, once with the two fence names and once with the start and
        // end times, so its text must suit both pairs. For example, a trip from fence A to fence B
        // fills its two slots with A and B.
        holder.title.setText(holder.text(R.string.report_from_to, row.getFromFence(), row.getToFence()));
        holder.value.setText(holder.text(R.string.report_km, row.getDistance()));
        holder.detail.setText(holder.text(R.string.report_from_to, row.getStartTime(), row.getEndTime()));
    }
}
