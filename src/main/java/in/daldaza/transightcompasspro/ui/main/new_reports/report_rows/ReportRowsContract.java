package in.daldaza.transightcompasspro.ui.main.new_reports.report_rows;

import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

/**
 * What the list reports share (over speed, driving behaviour, fences, fence trips): the rows of a
 * date, which the presenter keeps and draws into the shared row view.
 */
public class ReportRowsContract {

    public interface View extends BaseView {
        /** Shows the list when there are rows, else the no-data text. */
        void showRows(boolean any);
    }

    public interface Presenter extends BasePresenter {
        int getItemCount();

        void onBindViewHolder(ReportRowViewHolder holder, int position);
    }
}
