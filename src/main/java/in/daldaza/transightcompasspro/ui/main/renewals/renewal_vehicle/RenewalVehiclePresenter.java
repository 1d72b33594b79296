/*
 * Requests vehicles page by page, LIMIT rows at a time, appends each page to one list and tells
 * the view to redraw. vehicleListApi starts at page 1, and loadMore asks for currentPage + 1 until
 * isLastPage is true. currentPage, totalPages and loading make up the paging state, which the
 * fragment's scroll listener reads through isLastPage and isLoading. A tap on a bound row passes
 * its vehicle id and number to the view.
 */
package in.daldaza.transightcompasspro.ui.main.renewals.renewal_vehicle;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.subscriptionvehicles.SubscriptionVehicleData;
import in.daldaza.transightcompasspro.data.model.subscriptionvehicles.SuscriptionVehicleModel;
import in.daldaza.transightcompasspro.data.remote.APIError;
import in.daldaza.transightcompasspro.ui.base.BasePresenterImpl;
import in.daldaza.transightcompasspro.ui.main.renewals.RenewelPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the pages of vehicles loaded so far. The list is always of type "renewals", whatever the
 * screen was opened with.
 */
public class RenewalVehiclePresenter extends BasePresenterImpl implements RenewalVehicleContract.Presenter {

    private static final int LIMIT = 10;
    private final List<SubscriptionVehicleData> vehicles = new ArrayList<>();
    private final DataRepository dataRepository;
    private final RenewalVehicleContract.View view;
    /**
     * currentPage counts the pages already appended, with 0 meaning none yet. totalPages starts at
     * 1, so isLastPage is false before the first reply.
     */
    private int currentPage = 0;
    private int totalPages = 1;
    private boolean loading;

    public RenewalVehiclePresenter(DataRepository dataRepository, RenewalVehicleContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public void onBindViewHolder(RenewalVehicleViewHolder holder, int position) {
        final SubscriptionVehicleData vehicle = vehicles.get(position);
        holder.vehiclenumber.setText(vehicle.getVehicleNumber());
        holder.date.setText(vehicle.getNotifyDate());
        holder.count.setText(String.valueOf(vehicle.getNotificationCount()));
        holder.alertvehiclelayout.setOnClickListener(v ->
                view.onVehicleClickListener(String.valueOf(vehicle.getId()), vehicle.getVehicleNumber()));
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @Override
    public void vehicleListApi() {
        loadPage(1);
    }

    @Override
    public void loadMore() {
        if (!isLastPage()) {
            loadPage(currentPage + 1);
        }
    }

    @Override
    public boolean isLastPage() {
        // For example, after page 2 of a reply with totalPages 3, 2 >= 3 is false and loading
        // continues; after page 3 it is true.
        return currentPage >= totalPages;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    private void loadPage(final int page) {
        // Set before the request and cleared in both callbacks, so isLoading stays true from the
        // request until its reply or error.
        loading = true;
        view.showLoadingIndicator();
        dataRepository.subscriptionVehicle(new RequestPattern.RequestBuilder().setJsonBody("userId", getUserId(), "type", "renewals",
                "limit", String.valueOf(LIMIT), "page", String.valueOf(page)).build(), new ResponseCallback<SuscriptionVehicleModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, SuscriptionVehicleModel response) {
                loading = false;
                view.hideLoadingIndicator();
                if ("1".equals(response.getStatus()) && response.getData() != null && !response.getData().isEmpty()) {
                    // currentPage moves only on a non-empty page. After onError it is unchanged,
                    // so the next loadMore asks for the same page again.
                    currentPage = page;
                    // A reply without totalPages keeps the old value; with the starting value of
                    // 1, page 1 then counts as the last page.
                    if (response.getTotalPages() != null) {
                        totalPages = response.getTotalPages();
                    }
                    vehicles.addAll(response.getData());
                    view.notifyAdapter();
                } else {
                    // An empty or failed page ends paging: with totalPages equal to currentPage,
                    // isLastPage turns true. If page 1 is empty, both values are 0.
                    totalPages = currentPage;
                    view.showError(R.string.no_data);
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                loading = false;
                view.hideLoadingIndicator();
                view.showError(error.getErrorMsg());
            }
        });
    }
}
