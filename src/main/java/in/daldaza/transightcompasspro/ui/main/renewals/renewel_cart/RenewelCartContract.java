package in.daldaza.transightcompasspro.ui.main.renewals.renewel_cart;

import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

/**
 * The cart with its total; buying it gets an order and a gateway token, then the gateway's
 * checkout is started.
 */
public class RenewelCartContract {

    public interface View extends BaseView {
        void notifyAdapter();

        /** The cart's total, or null for an empty cart. */
        void setTotal(String total);

        void startPayment(String orderId, String orderAmount, String token);
    }

    public interface Presenter extends BasePresenter {
        void onBindViewHolder(RenewelCartViewHolder holder, int position);

        int getItemCount();

        void cartApi();

        void buyNow();
    }
}
