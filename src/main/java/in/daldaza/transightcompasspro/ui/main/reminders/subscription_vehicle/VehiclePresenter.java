/*
 * Loads a paged list of subscription vehicles for one type from the repository and binds it into
 * the list rows. vehicleLIstApi requests the current page and loadMore requests the next one; both
 * fill one shared JSON body that callApi posts. The success callback appends the page, updates the
 * page counters and redraws. While more pages remain, an empty SubscriptionVehicleData stays at
 * the end as a placeholder until the next answer arrives, and removeAll must run before a fresh
 * vehicleLIstApi.
 */
package in.daldaza.transightcompasspro.ui.main.reminders.subscription_vehicle;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.subscriptionvehicles.SubscriptionVehicleData;
import in.daldaza.transightcompasspro.data.model.subscriptionvehicles.SuscriptionVehicleModel;
import in.daldaza.transightcompasspro.data.remote.APIError;
import in.daldaza.transightcompasspro.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VehiclePresenter implements VehicleContract.Presenter {
    /**
     * Holds the loaded vehicles plus, while isLoadingAdded is true, one placeholder at the end;
     * its size is the adapter's item count.
     */
    private List<SubscriptionVehicleData> subscriptionvehiclelist = new ArrayList<>();
    private DataRepository dataRepository;
    private VehicleContract.View view;
    private boolean isLastPage = false;
    private boolean isLoading = false;
    private boolean isLoadingAdded = false;
    /**
     * Total pages as last reported by the server. It starts at 1, so loadMore requests nothing
     * before the first answer arrives.
     */
    private int totalCount = 1;
    private int LIMIT = 6;
    private int currentPage = 1;
    /**
     * Reused for every request: put replaces the same four keys each time, so the body carries the
     * latest page asked for.
     */
    private JSONObject jObj = new JSONObject();

    public VehiclePresenter(DataRepository dataRepository, VehicleContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public void onBindViewHolder(VehicleViewHolder holder, int position) {

        // The vehicle number and count are set only when present, and the date falls back to "No
        // data" when it is missing or empty.
        if (subscriptionvehiclelist.get(position).getVehicleNumber() != null) {
            holder.vehiclenumber.setText(subscriptionvehiclelist.get(position).getVehicleNumber());
        }
        if (subscriptionvehiclelist.get(position).getNotifyDate() != null && !subscriptionvehiclelist.get(position).getNotifyDate().isEmpty()) {
            holder.date.setText(subscriptionvehiclelist.get(position).getNotifyDate());
        } else {
            holder.date.setText("No data");
        }
        if (subscriptionvehiclelist.get(position).getNotificationCount() != null) {
            holder.count.setText(String.valueOf(subscriptionvehiclelist.get(position).getNotificationCount()));
        }
        // Only a row with a notify date can be opened; it sends its id as a string and its vehicle
        // number to the view.
        holder.alertvehiclelayout.setOnClickListener(view -> {
            if (subscriptionvehiclelist.get(position).getNotifyDate() != null && !subscriptionvehiclelist.get(position).getNotifyDate().isEmpty()) {
                this.view.onSubscriptionVehicleClickListener(String.valueOf(subscriptionvehiclelist.get(position).getId()), subscriptionvehiclelist.get(position).getVehicleNumber());
            } else {
                this.view.showMessage("No data");
            }
        });
    }

    @Override
    public int getItemCount() {
        return subscriptionvehiclelist.size();
    }

    @Override
    public void loadMore(String subcriptiontype) {
        AppLogger.d("running load");
        // Example: with totalCount 3 after page 1, calls go to pages 2 and then 3. Once
        // currentPage reaches 3, no request is made and the last-page flag is set.
        if (currentPage < totalCount) {
            currentPage++;
            isLoading = true;
            try {
                jObj.put("userId", dataRepository.getUserId());
                jObj.put("type", subcriptiontype);
                jObj.put("limit", String.valueOf(LIMIT));
                jObj.put("page", String.valueOf(currentPage));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callApi();
        } else {
            isLastPage = true;
        }
    }

    private void callApi() {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jObj.toString());
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
            .setRequestBody(requestBody).build();
        dataRepository.subscriptionVehicle(requestPattern, new ResponseCallback<SuscriptionVehicleModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, SuscriptionVehicleModel response) {
                // The placeholder is dropped first, so the new page is appended after the real
                // rows.
                removeLaoding();
                // Status "1" with a non-empty page is the only success path; anything else shows
                // no_data and leaves the counters as they were.
                if (response.getStatus() != null && response.getStatus().equals("1")) {
                    if (response.getData() != null && !response.getData().isEmpty()) {
                        if (response.getTotalPages() != null) {
                            totalCount = response.getTotalPages();
                        }
                        if (response.getCurrentPage() != null) {
                            // The server's page number replaces the one counted locally.
                            currentPage = Integer.valueOf(response.getCurrentPage());
                        }
                        subscriptionvehiclelist.addAll(response.getData());
                        view.notifyAdapter();
                        // Example: with totalPages 3, currentPage 1 or 2 adds a placeholder and
                        // keeps paging open, while currentPage 3 marks the last page.
                        if (currentPage == totalCount) {
                            isLastPage = true;
                            isLoadingAdded = false;
                        } else {
                            addLoading();
                        }
                    } else {
                        view.showError(R.string.no_data);
                    }
                } else {
                    view.showError(R.string.no_data);
                }
                // Reached on every successful answer whatever its content, so the indicator
                // started by vehicleLIstApi is hidden here.
                view.hideLoadingIndicator();
                isLoading = false;
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                // A next page that failed (its placeholder still stands) is asked for again on the
                // next scroll.
                if (isLoadingAdded) {
                    currentPage--;
                }
                isLoading = false;
            }

            @Override
            public void onNetworkNotAvailable(RequestInfo requestInfo) {
                super.onNetworkNotAvailable(requestInfo);
                // As onError: the page is asked for again once the network is back.
                if (isLoadingAdded) {
                    currentPage--;
                }
                isLoading = false;
            }
        });
    }


    @Override
    public int getTotalPageCount() {
        return totalCount;
    }

    @Override
    public boolean isLastPage() {
        return isLastPage;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void vehicleLIstApi(String type) {
        // Marks loading so the scroll listener holds back further page requests until an answer
        // clears it.
        isLoading = true;
        view.showLoadingIndicator();
        try {
            jObj.put("userId", dataRepository.getUserId());
            jObj.put("type", type);
            jObj.put("limit", String.valueOf(LIMIT));
            // Sends currentPage as it stands, so page 1 goes out only after removeAll or from a
            // new presenter.
            jObj.put("page", String.valueOf(currentPage));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi();

    }

    @Override
    public void removeAll() {
        // Resets paging to page 1, empties the list along with any placeholder, then redraws; the
        // view's adapter must already exist.
        isLoading = false;
        isLastPage = false;
        isLoadingAdded = false;
        currentPage = 1;
        subscriptionvehiclelist.clear();
        view.notifyAdapter();
    }

    private void removeLaoding() {
        if (isLoadingAdded) {
            subscriptionvehiclelist.remove(subscriptionvehiclelist.size() - 1);
        }
        isLoadingAdded = false;
        view.notifyAdapter();
    }

    private void addLoading() {
        // A placeholder means more pages remain, so the last-page flag is cleared here.
        isLastPage = false;
        isLoadingAdded = true;
        subscriptionvehiclelist.add(new SubscriptionVehicleData());
    }

    @Override
    public void onDestroy() {

    }
}
