package in.daldaza.transightcompasspro.ui.main.renewals;

import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

/**
 * The renewal categories of one vehicle with their prices; a tapped category goes into the cart.
 */
public class RenewelContract {

    public interface View extends BaseView {
        void notifyAdapter();
    }

    public interface Presenter extends BasePresenter {
        void onBindViewHolder(RenewelViewHolder holder, int position);

        int getItemCount();

        void categoryApi(String vehicleId);
    }
}
