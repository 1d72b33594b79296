/*
 * reportApi sends a request of userId and date to drivingBehavior. The answer's status and data go
 * to show, which refills the rows and switches between the list and the empty message. bind then
 * draws one vehicle per row.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.driving_behavior;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.model.driving_behavior.DrivingBehaviorModel;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListPresenter;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListViewHolder;

/**
 * Loads how each vehicle was driven on a date.
 */
public class DrivingBehaviorPresenter extends ReportListPresenter<DrivingBehaviorModel.Data> {

    public DrivingBehaviorPresenter(DataRepository dataRepository, ReportListContract.View view) {
        super(dataRepository, view);
    }

    @Override
    public void reportApi(String date, String vehicleId) {
        // vehicleId is not sent, so the rows cover all the user's vehicles whatever id the screen
        // holds.
        dataRepository.drivingBehavior(request("date", date), answer(r -> show(r.getStatus(), r.getData())));
    }

    @Override
    protected void bind(ReportListViewHolder holder, DrivingBehaviorModel.Data row) {
        // The argument order here, distance then over speed then idle time, must match the
        // placeholders of behavior_detail; the value line shows the top speed.
        holder.title.setText(row.getVehicleNumber());
        holder.value.setText(holder.text(R.string.report_max_speed, row.getMaxSpeed()));
        holder.detail.setText(holder.text(R.string.behavior_detail, row.getDistance(), row.getOverSpeed(), row.getIdleTime()));
    }
}
