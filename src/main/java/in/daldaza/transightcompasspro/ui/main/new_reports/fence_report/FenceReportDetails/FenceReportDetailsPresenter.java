/*
 * reportApi adds vehicleId, fenceId and date after userId and posts them to FenceReportDetails.
 * show fills the rows from the answer's status and data. Each row then shows the in time, the
 * duration and the out time.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.fence_report.FenceReportDetails;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.model.fence_report_details.FenceRDetailsModel;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListPresenter;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListViewHolder;

/**
 * Loads when one vehicle entered and left a fence on a date.
 */
public class FenceReportDetailsPresenter extends ReportListPresenter<FenceRDetailsModel.Data> {

    /**
     * Fixed when the presenter is built; only the date changes between requests.
     */
    private final String fenceId;

    public FenceReportDetailsPresenter(DataRepository dataRepository, ReportListContract.View view, String fenceId) {
        super(dataRepository, view);
        this.fenceId = fenceId;
    }

    @Override
    public void reportApi(String date, String vehicleId) {
        // With vehicle "12" and fence "7", the body reads userId, the user's id, vehicleId "12",
        // fenceId "7", then date.
        dataRepository.FenceReportDetails(request("vehicleId", vehicleId, "fenceId", fenceId, "date", date),
                answer(r -> show(r.getStatus(), r.getData())));
    }

    @Override
    protected void bind(ReportListViewHolder holder, FenceRDetailsModel.Data row) {
        // The in time goes through fence_in and the out time through fence_out; the duration is
        // shown as received.
        holder.title.setText(holder.text(R.string.fence_in, row.getInTime()));
        holder.value.setText(row.getDuration());
        holder.detail.setText(holder.text(R.string.fence_out, row.getOutTime()));
    }
}
