/*
 * Drives the fence report. fenceListApi fetches the user's fences for the spinner, reportApi
 * fetches the vehicles seen in one fence on a date, and bind fills one list row per vehicle. Both
 * calls go through the parent's request and answer helpers. Report rows, and any fence list that
 * is not a success, are handed to the parent's show.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.fence_report;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.model.fence_list.FenceListModel;
import in.daldaza.transightcompasspro.data.model.fencereport.FenceReportModel;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListPresenter;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListViewHolder;

/**
 * Loads the user's fences, then the vehicles that were inside the chosen one on a date.
 */
public class FenceReportPresenter extends ReportListPresenter<FenceReportModel.Data>
        implements FenceReportContract.Presenter {

    /**
     * The same view object as the parent's view, kept under the fence contract type so setFences
     * can be called without a cast.
     */
    private final FenceReportContract.View fenceView;

    public FenceReportPresenter(DataRepository dataRepository, FenceReportContract.View view) {
        super(dataRepository, view);
        fenceView = view;
    }

    @Override
    public void fenceListApi() {
        dataRepository.getFenceList(request(), answer((FenceListModel r) -> {
            // Success needs status "1" and a non-null list. A "1" with null data goes to show like
            // any other status, with no rows.
            if ("1".equals(r.getStatus()) && r.getData() != null) {
                view.hideLoadingIndicator();
                fenceView.setFences(r.getData());
            } else {
                show(r.getStatus(), null);
            }
        }));
    }

    /** The report of the fence fenceId. */
    @Override
    public void reportApi(String date, String fenceId) {
        dataRepository.FenceReports(request("fenceId", fenceId, "date", date),
                answer(r -> show(r.getStatus(), r.getData())));
    }

    @Override
    protected void bind(ReportListViewHolder holder, FenceReportModel.Data row) {
        holder.title.setText(row.getVehicleNumber());
        holder.value.setText(holder.text(R.string.fence_visits, row.getVisits()));
        holder.detail.setText(holder.text(R.string.fence_inside, row.getDuration()));
        holder.itemView.setOnClickListener(v -> view.onVehicleClick(row.getVehicleId(), row.getVehicleNumber()));
    }
}
