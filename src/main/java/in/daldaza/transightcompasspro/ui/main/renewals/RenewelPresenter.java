/*
 * Holds the category list that a RenewelAdapter reads, and the vehicle id used by both requests.
 * categoryApi stores the vehicle id, then asks the repository for the categories; on success it
 * appends them and calls notifyAdapter. A tap on any bound row calls addToCart, which posts the
 * user, the stored vehicle and that category, then shows a message or an error. Both requests show
 * the loading indicator first and hide it in both onSuccess and onError.
 */
package in.daldaza.transightcompasspro.ui.main.renewals;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.errorstatus.ErrorStatusModel;
import in.daldaza.transightcompasspro.data.model.subscription.SubscriptionCategoryData;
import in.daldaza.transightcompasspro.data.model.subscription.SubscriptionCategoryModel;
import in.daldaza.transightcompasspro.data.remote.APIError;
import in.daldaza.transightcompasspro.ui.base.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the categories a vehicle can be renewed with and adds a tapped one to the cart.
 */
public class RenewelPresenter extends BasePresenterImpl implements RenewelContract.Presenter {

    private final List<SubscriptionCategoryData> categories = new ArrayList<>();
    private final DataRepository dataRepository;
    private final RenewelContract.View view;
    /**
     * Set by categoryApi and sent by addToCart, so a row tap relies on categoryApi having run,
     * which it has whenever rows exist.
     */
    private String vehicleId;

    public RenewelPresenter(DataRepository dataRepository, RenewelContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public void onBindViewHolder(RenewelViewHolder holder, int position) {
        // position is within 0..size-1 as long as every change to categories is followed by
        // notifyAdapter.
        final SubscriptionCategoryData category = categories.get(position);
        holder.renewelname.setText(category.getName());
        // R.string.price is a format resource, and the category's price is passed as its argument.
        holder.renewelprice.setText(holder.itemView.getContext().getString(R.string.price, category.getPrice()));
        // category is final and captured on each bind, so a recycled row's listener is replaced
        // with the id of the category it now shows.
        holder.renewellayout.setOnClickListener(v -> addToCart(category.getId()));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void categoryApi(String vehicleId) {
        this.vehicleId = vehicleId;
        view.showLoadingIndicator();
        dataRepository.getSubscriptionCat(new RequestPattern.RequestBuilder().setJsonBody("userId", getUserId(), "vehicleId", vehicleId).build(),
                new ResponseCallback<SubscriptionCategoryModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, SubscriptionCategoryModel response) {
                view.hideLoadingIndicator();
                // Status "1" with non-null data counts as success. Any other status, or a null
                // list, shows the no-data message and leaves the list as it was.
                if ("1".equals(response.getStatus()) && response.getData() != null) {
                    categories.addAll(response.getData());
                    view.notifyAdapter();
                } else {
                    view.showError(R.string.no_data);
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                view.hideLoadingIndicator();
                view.showError(error.getErrorMsg());
            }
        });
    }

    private void addToCart(String categoryId) {
        view.showLoadingIndicator();
        dataRepository.AddToCart(new RequestPattern.RequestBuilder().setJsonBody("userId", getUserId(), "vehicleId", vehicleId, "categoryId", categoryId).build(),
                new ResponseCallback<ErrorStatusModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, ErrorStatusModel response) {
                view.hideLoadingIndicator();
                // Only status "1" is success; otherwise the error text from the response itself is
                // shown.
                if ("1".equals(response.getStatus())) {
                    view.showMessage(R.string.added_to_cart);
                } else {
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
}
