package in.daldaza.transightcompasspro.ui.main.new_reports.fence_trip.fence_trip_details;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.model.fence_trip_details.FenceTripDetailsModel;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowViewHolder;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsPresenter;

/**
 * Loads one vehicle's trips between fences on a date.
 */
public class FenceTripDetailsPresenter extends ReportRowsPresenter<FenceTripDetailsModel.Data>
        implements FenceTripDetailsContract.Presenter {

    public FenceTripDetailsPresenter(DataRepository dataRepository, ReportRowsContract.View view) {
        super(dataRepository, view);
    }

    @Override
    public void fenceTripDetailsApi(String vehicleId, String date) {
        dataRepository.FenceTripDetails(request("vehicleId", vehicleId, "date", date),
                answer(r -> show(r.getStatus(), r.getData())));
    }

    @Override
    protected void bind(ReportRowViewHolder holder, FenceTripDetailsModel.Data row) {
        holder.title.setText(holder.text(R.string.report_from_to, row.getFromFence(), row.getToFence()));
        holder.value.setText(holder.text(R.string.report_km, row.getDistance()));
        holder.detail.setText(holder.text(R.string.report_from_to, row.getStartTime(), row.getEndTime()));
    }
}
