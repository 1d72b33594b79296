/*
 * Splits the dashboard into a view that shows lists, counts, dialogs and navigation, and a
 * presenter that owns the vehicle rows, serves the adapter's count and binding, feeds the scroll
 * pager and performs the list, status, rename and edit requests.
 */
package in.daldaza.transightcompasspro.ui.main.dashboard;

import in.daldaza.transightcompasspro.data.model.vehiclestatus.VehicleStatusData;
import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

import java.io.File;

/**
 * Contract between the dashboard screen and its presenter, which is also the vehicle list's data
 * source.
 */
public class DashboardContract {

    public interface View extends BaseView {
        String getStringValue(int id);

        void showDialog(DashboardViewHolder holder, int position, String vehicleName, String imageUrl, String vehicleId);

        void dismissAlert();

        void startVehicleDtailsFragment(String vehicleId, String vehicleNumber, String distance);

        void onRouteClickListener(String vehicleName, String vehicleId);

        void onHistoryClickListener(String vehicleName, String vehicleId);

        void onLocateClickListener(String vehicleName, String vehicleId);

        void hideRefreshView();

        void notifyAdapter();

        void setRecyclerView();

        void showNodata();

        void hideNodata();

        void setVehicleStatusData(VehicleStatusData vehicleStatusData);
    }

    public interface Presenter extends BasePresenter {
        int getItemCount();

        void onBindViewHolder(DashboardViewHolder holder, int position);

        void onRouteClickListener(DashboardViewHolder holder, int position);

        void onHistoryClickListener(DashboardViewHolder holder, int position);

        void onLocateClickListener(DashboardViewHolder holder, int position);

        /**
         * These four answer the pagination scroll listener: loadMore is called when more rows are
         * needed, and the rest decide whether it may be called.
         */
        void loadMore();

        int getTotalPageCount();

        boolean isLastPage();

        boolean isLoading();

        /**
         * isRefresh is true for a swipe refresh and false for a first load or a filter change.
         */
        void dashboardApi(String status, boolean isRefresh);

        void vehicleStatusApi();

        void removeAll();

        void renameVehicle(String vehiclename, int position);

        /**
         * The edit dialog passes a null file when only an icon code is chosen.
         */
        void editVehicle(String vehicleid, String vehicleIcon, File file);
    }
}
