package in.daldaza.transightcompasspro.ui.main.new_reports.driving_behavior;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.model.driving_behavior.DrivingBehaviorModel;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowViewHolder;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsPresenter;

/**
 * Loads how each vehicle was driven on a date.
 */
public class DrivingBehaviorPresenter extends ReportRowsPresenter<DrivingBehaviorModel.Data>
        implements DrivingBehaviorContract.Presenter {

    public DrivingBehaviorPresenter(DataRepository dataRepository, ReportRowsContract.View view) {
        super(dataRepository, view);
    }

    @Override
    public void drivingBehaviorApi(String date) {
        dataRepository.drivingBehavior(request("date", date), answer(r -> show(r.getStatus(), r.getData())));
    }

    @Override
    protected void bind(ReportRowViewHolder holder, DrivingBehaviorModel.Data row) {
        holder.title.setText(row.getVehicleNumber());
        holder.value.setText(holder.text(R.string.report_max_speed, row.getMaxSpeed()));
        holder.detail.setText(holder.text(R.string.behavior_detail, row.getDistance(), row.getOverSpeed(), row.getIdleTime()));
    }
}
