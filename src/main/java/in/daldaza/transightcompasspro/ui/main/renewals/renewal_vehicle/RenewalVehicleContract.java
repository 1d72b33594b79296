package in.daldaza.transightcompasspro.ui.main.renewals.renewal_vehicle;

import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

/**
 * The vehicles with renewals due, loaded page by page; a tapped row opens its renewals.
 */
public class RenewalVehicleContract {

    public interface View extends BaseView {
        void notifyAdapter();

        void onVehicleClickListener(String vehicleId, String vehicleName);
    }

    public interface Presenter extends BasePresenter {
        void onBindViewHolder(RenewalVehicleViewHolder holder, int position);

        int getItemCount();

        void vehicleListApi();

        void loadMore();

        boolean isLastPage();

        boolean isLoading();
    }
}
