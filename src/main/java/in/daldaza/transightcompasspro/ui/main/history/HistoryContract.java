package in.daldaza.transightcompasspro.ui.main.history;

import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

/**
 * Contract for the history screen: a vehicle's trips, halts and idles over a period, one row each.
 */
public class HistoryContract {

    public interface Presenter extends BasePresenter {

        void historyApi(String vehicleId, String fromDate, String toDate);

        int getItemCount();

        void onBindViewHolder(HistoryViewHolder holder, int position);
    }

    public interface View extends BaseView {

        void notifyAdapter();
    }
}
