package in.daldaza.transightcompasspro.ui.main.new_reports.over_speed_report;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.model.overspeedmodel.OverSpeedReportModel;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowViewHolder;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsPresenter;

/**
 * Loads the vehicles that went over the speed limit on a date.
 */
public class OverSpeedReportPresenter extends ReportRowsPresenter<OverSpeedReportModel.Data>
        implements OverSpeedReportContract.Presenter {

    private final OverSpeedReportContract.View overSpeedView;

    public OverSpeedReportPresenter(DataRepository dataRepository, OverSpeedReportContract.View view) {
        super(dataRepository, view);
        overSpeedView = view;
    }

    @Override
    public void overSpeedApi(String date) {
        dataRepository.overSpeedReports(request("date", date), answer(r -> show(r.getStatus(), r.getData())));
    }

    @Override
    protected void bind(ReportRowViewHolder holder, OverSpeedReportModel.Data row) {
        holder.title.setText(row.getVehicleNumber());
        holder.value.setText(holder.text(R.string.report_max_speed, row.getMaxSpeed()));
        holder.detail.setText(holder.text(R.string.over_speed_count, row.getCount()));
        holder.itemView.setOnClickListener(v -> overSpeedView.onOverSpeedVehicleClick(row.getVehicleId(), row.getVehicleNumber()));
    }
}
