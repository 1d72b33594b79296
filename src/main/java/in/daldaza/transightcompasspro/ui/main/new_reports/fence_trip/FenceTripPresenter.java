package in.daldaza.transightcompasspro.ui.main.new_reports.fence_trip;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.model.fence_trip.FenceTripModel;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowViewHolder;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsPresenter;

/**
 * Loads the vehicles that drove between fences on a date.
 */
public class FenceTripPresenter extends ReportRowsPresenter<FenceTripModel.Data>
        implements FenceTripContract.Presenter {

    private final FenceTripContract.View fenceTripView;

    public FenceTripPresenter(DataRepository dataRepository, FenceTripContract.View view) {
        super(dataRepository, view);
        fenceTripView = view;
    }

    @Override
    public void fenceTripApi(String date) {
        dataRepository.FenceTripReport(request("date", date), answer(r -> show(r.getStatus(), r.getData())));
    }

    @Override
    protected void bind(ReportRowViewHolder holder, FenceTripModel.Data row) {
        holder.title.setText(row.getVehicleNumber());
        holder.value.setText(holder.text(R.string.fence_trips, row.getTrips()));
        holder.detail.setText(holder.text(R.string.report_km, row.getDistance()));
        holder.itemView.setOnClickListener(v -> fenceTripView.onFenceTripVehicleClick(row.getVehicleId(), row.getVehicleNumber()));
    }
}
