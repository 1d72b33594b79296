package in.daldaza.transightcompasspro.ui.main.new_reports.fence_report.FenceReportDetails;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.model.fence_report_details.FenceRDetailsModel;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowViewHolder;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsPresenter;

/**
 * Loads when one vehicle entered and left a fence on a date.
 */
public class FenceReportDetailsPresenter extends ReportRowsPresenter<FenceRDetailsModel.Data>
        implements FenceReportDetailsContract.Presenter {

    public FenceReportDetailsPresenter(DataRepository dataRepository, ReportRowsContract.View view) {
        super(dataRepository, view);
    }

    @Override
    public void fenceReportDetailsApi(String vehicleId, String fenceId, String date) {
        dataRepository.FenceReportDetails(request("vehicleId", vehicleId, "fenceId", fenceId, "date", date),
                answer(r -> show(r.getStatus(), r.getData())));
    }

    @Override
    protected void bind(ReportRowViewHolder holder, FenceRDetailsModel.Data row) {
        holder.title.setText(holder.text(R.string.fence_in, row.getInTime()));
        holder.value.setText(row.getDuration());
        holder.detail.setText(holder.text(R.string.fence_out, row.getOutTime()));
    }
}
