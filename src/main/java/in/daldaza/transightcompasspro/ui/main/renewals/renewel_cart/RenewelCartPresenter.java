/*
 * Holds the cart shown by the renewal cart screen and drives its server calls. cartApi() replaces
 * the list as a whole, then tells the view to redraw and show the total. The remove action wired
 * in onBindViewHolder posts the removal and, on success, reloads the cart through cartApi().
 * buyNow() ends in view.startPayment with the order id, the amount and the token. The loading
 * indicator shown at the start of each chain stays up across chained calls and is hidden only by
 * the last callback or by a failure.
 */
package in.daldaza.transightcompasspro.ui.main.renewals.renewel_cart;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.errorstatus.ErrorStatusModel;
import in.daldaza.transightcompasspro.data.model.orderid.OrderIdModel;
import in.daldaza.transightcompasspro.data.model.token.CashFreeTokenModel;
import in.daldaza.transightcompasspro.data.model.viewcart.CartData;
import in.daldaza.transightcompasspro.data.model.viewcart.CartListModel;
import in.daldaza.transightcompasspro.data.remote.APIError;
import in.daldaza.transightcompasspro.ui.base.BasePresenterImpl;
import in.daldaza.transightcompasspro.ui.main.renewals.RenewelPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the cart's items. Buying asks the server for an order of the cart (payment_buy_now), then
 * the gateway for a token for that order, sending the app's gateway credentials as headers.
 */
public class RenewelCartPresenter extends BasePresenterImpl implements RenewelCartContract.Presenter {

    /**
     * Sent only as the x-client-id and x-client-secret headers of the token request.
     */
    private static final String GATEWAY_APP_ID = "YOUR_CASHFREE_APP_ID";
    private static final String GATEWAY_SECRET = "YOUR_CASHFREE_SECRET_KEY";

    /**
     * Backs the adapter: onBindViewHolder indexes into this list by position, and only cartApi()
     * changes its contents.
     */
    private final List<CartData> items = new ArrayList<>();
    private final DataRepository dataRepository;
    private final RenewelCartContract.View view;

    public RenewelCartPresenter(DataRepository dataRepository, RenewelCartContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public void onBindViewHolder(RenewelCartViewHolder holder, int position) {
        final CartData item = items.get(position);
        holder.vehiclenumber.setText(item.getVehicleNumber());
        holder.renewelname.setText(item.getName());
        holder.renewelprice.setText(holder.itemView.getContext().getString(R.string.price, item.getPrice()));
        // The click captures this row's item rather than its position, so it sends the right cart
        // id even if the list is rebound before the tap.
        holder.removeTv.setOnClickListener(v -> removeCart(item.getCartId()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void cartApi() {
        view.showLoadingIndicator();
        dataRepository.viewCart(new RequestPattern.RequestBuilder().setJsonBody("userId", getUserId()).build(), new ResponseCallback<CartListModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, CartListModel response) {
                view.hideLoadingIndicator();
                // Cleared before the status check, so a status other than "1" or an empty data
                // list leaves an empty cart instead of the old rows.
                items.clear();
                boolean full = "1".equals(response.getStatus()) && response.getData() != null && !response.getData().isEmpty();
                if (full) {
                    items.addAll(response.getData());
                }
                view.notifyAdapter();
                // A total is passed only when rows were added. For example, status "1" with an
                // empty data list still passes null.
                view.setTotal(full ? response.getTotal() : null);
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                view.hideLoadingIndicator();
                // A failed request leaves the current items and adapter untouched.
                view.showError(error.getErrorMsg());
            }
        });
    }

    private void removeCart(String cartId) {
        view.showLoadingIndicator();
        dataRepository.removeCart(new RequestPattern.RequestBuilder().setJsonBody("userId", getUserId(), "cartId", cartId).build(),
                new ResponseCallback<ErrorStatusModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, ErrorStatusModel response) {
                if ("1".equals(response.getStatus())) {
                    // The indicator is left visible here, and the reload's own callback hides it.
                    cartApi();
                } else {
                    view.hideLoadingIndicator();
                    view.showError(response.getError());
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                view.hideLoadingIndicator();
                view.showError(error.getErrorMsg());
            }
        });
    }

    @Override
    public void buyNow() {
        view.showLoadingIndicator();
        dataRepository.genarateOrderId(new RequestPattern.RequestBuilder().setJsonBody("userId", getUserId()).build(), new ResponseCallback<OrderIdModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, OrderIdModel response) {
                // On status "1" the indicator stays up while the token request runs, and
                // tokenApi's callbacks hide it.
                if ("1".equals(response.getStatus())) {
                    tokenApi(response.getOrderId(), response.getOrderAmount());
                } else {
                    view.hideLoadingIndicator();
                    view.showError(response.getError());
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                view.hideLoadingIndicator();
                view.showError(error.getErrorMsg());
            }
        });
    }

    private void tokenApi(final String orderId, final String orderAmount) {
        Map<String, String> headers = new HashMap<>();
        headers.put("x-client-id", GATEWAY_APP_ID);
        headers.put("x-client-secret", GATEWAY_SECRET);
        // The currency is fixed to INR, and the amount is passed on exactly as the order response
        // gave it.
        dataRepository.genarateToken(new RequestPattern.RequestBuilder().setJsonBody("orderId", orderId, "orderAmount", orderAmount,
                "orderCurrency", "INR").setHeaders(headers).build(), new ResponseCallback<CashFreeTokenModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, CashFreeTokenModel response) {
                view.hideLoadingIndicator();
                // The token response signals success with "OK" rather than the "1" used by the
                // app's own endpoints. Only then does payment start, with the order id and amount
                // from the first request.
                if ("OK".equals(response.getStatus())) {
                    view.startPayment(orderId, orderAmount, response.getCftoken());
                } else {
                    view.showError(response.getMessage());
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                view.hideLoadingIndicator();
                view.showError(error.getErrorMsg());
            }
        });
    }
}
