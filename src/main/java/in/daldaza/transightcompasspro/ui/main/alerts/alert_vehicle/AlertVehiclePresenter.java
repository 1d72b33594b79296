/*
 * Fetches vehicle alerts for one alert type from the repository, page by page, keeps them in the
 * list that the adapter reads, and binds each row. alerVehicleApi requests the current page and
 * loadMore the next one; both fill the shared JSON body before callApi posts it. On success the
 * page is appended, page numbers are taken from the response, and unless it was the last page a
 * placeholder item is appended, which the next response removes first. The fragment's scroll
 * listener reads isLoading and isLastPage to decide when to call loadMore.
 */
package in.daldaza.transightcompasspro.ui.main.alerts.alert_vehicle;

import android.content.Context;
import android.view.View;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.alertvehicle.AlertVehicleData;
import in.daldaza.transightcompasspro.data.model.alertvehicle.AlertVehicleModel;
import in.daldaza.transightcompasspro.data.remote.APIError;
import in.daldaza.transightcompasspro.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertVehiclePresenter implements AlertVehicleContract.Presenter {

    DataRepository dataRepository;
    AlertVehicleContract.View view;
    /**
     * Paging state: currentPage is the page last requested, totalCount is the page count from the
     * latest good response (1 before any), and isLoadingAdded records that the list's last item is
     * the placeholder.
     */
    private boolean isLastPage= false;
    private boolean isLoading=false;
    private boolean isLoadingAdded =false;
    private int totalCount=1;
    /**
     * Page size, sent as a string.
     */
    private int LIMIT=100;
    private int currentPage= 1;
    private List<AlertVehicleData> alertvehicle=new ArrayList<>();
    /**
     * One JSON body is reused by every request; each request overwrites the same four keys before
     * posting.
     */
    private JSONObject jObj = new JSONObject();
    Context context;
    /**
     * Alert type of the latest request, sent back with row clicks; while it is still empty, clicks
     * do nothing.
     */
    String TYPE="";

    public AlertVehiclePresenter(DataRepository dataRepository, AlertVehicleContract.View view,Context context) {
        this.dataRepository = dataRepository;
        this.view = view;
        this.context = context;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public int getItemCount() {
        // The count includes the placeholder item while there is one.
        return alertvehicle.size();
    }

    @Override
    public void onBindViewHolder(AlertVehicleViewHolder holder, int position) {
        final AlertVehicleData alertVehicleData = alertvehicle.get(position);
        if(alertVehicleData.getVehicleNo()!=null){
            holder.vehiclenumber.setText(alertVehicleData.getVehicleNo());
        }
        if(alertVehicleData.getCount()!=null){
            holder.count.setText(alertVehicleData.getCount());
        }
        if(alertVehicleData.getNotifyDate()!=null){
            holder.date.setText(alertVehicleData.getNotifyDate());
        }
        // Both branches set a colour, unread grey and read white, so a recycled row never keeps
        // the other row's background.
        if(!alertVehicleData.getReadStatus()){
            holder.alertvehiclelayout.setBackgroundColor(context.getResources().getColor(R.color.colorGreyBackground));
        }else {
            holder.alertvehiclelayout.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));

        }
        holder.alertvehiclelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click goes out only when the row has an id and a type has been requested; the
                // id is sent as a string.
                if(alertVehicleData.getId()!=null&&!TYPE.isEmpty()) {
                    AlertVehiclePresenter.this.view.onAlertVehicleSubscriptionClickListener(TYPE, String.valueOf(alertVehicleData.getId()));
                }
            }
        });
    }

    @Override
    public void loadMore(String type) {
        AppLogger.d("running load");
        TYPE = type;
        // With totalCount 3 and currentPage 1, the first call moves to page 2 and posts it; once
        // currentPage reaches 3, a call only sets isLastPage.
        if (currentPage < totalCount) {
            currentPage++;
            // Set before the request, so the scroll listener makes no new call until a response
            // clears it.
            isLoading = true;
            try {
                jObj.put("userId", dataRepository.getUserId());
                jObj.put("type", type);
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
        // Posts whatever jObj holds at this moment, so callers must fill it first.
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        jObj.toString());
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setRequestBody(requestBody)
                .build();
        dataRepository.alertvehicle(requestPattern, new ResponseCallback<AlertVehicleModel>(view) {

            @Override
            public void onSuccess(RequestInfo requestInfo, AlertVehicleModel alertVehicleModel) {
                // The placeholder is dropped first, so the new page is appended where it stood
                // rather than after it.
                removeLaoding();
                // Only status "1" with a non-empty data list counts as data; any other answer
                // shows the empty state and an error message.
                if(alertVehicleModel.getStatus()!=null&&alertVehicleModel.getStatus().equals("1") && alertVehicleModel.getData()!=null && !alertVehicleModel.getData().isEmpty()){
                    view.dataAvilable();
                if (alertVehicleModel.getTotalPages() != null) {
                    // Total and current page are taken from the response when present, replacing
                    // the local values.
                    totalCount = alertVehicleModel.getTotalPages();
                }
                    if (alertVehicleModel.getCurrentPage() != null) {
                        currentPage = Integer.valueOf(alertVehicleModel.getCurrentPage());
                    }
                alertvehicle.addAll(alertVehicleModel.getData());
                view.notifyAdapter();
                // With 3 total pages, the response for page 3 marks the last page; a response for
                // page 1 or 2 appends the placeholder and leaves isLastPage false.
                if (currentPage == totalCount) {
                    isLastPage = true;
                    isLoadingAdded = false;
                } else {
                    addLoading();
                }
                }else {
                    view.nodata();
                    view.showError(R.string.no_data);
                }
                view.hideLoadingIndicator();
                // Cleared only after the view has been updated.
                isLoading = false;
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError apiError) {
                // A next page that failed (its placeholder still stands) is asked for again on the
                // next scroll.
                if (isLoadingAdded) {
                    currentPage--;
                }
                isLoading = false;
                view.showError(R.string.some_error);
                view.hideLoadingIndicator();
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
    public void alerVehicleApi(String type) {
        TYPE = type;
        // Marks loading and shows the indicator before the request; the success and error handlers
        // hide the indicator.
        isLoading = true;
        view.showLoadingIndicator();
        try {
            jObj.put("userId", dataRepository.getUserId());
            jObj.put("type", type);
            jObj.put("limit", String.valueOf(LIMIT));
            // Requests currentPage, which removeAll sets to 1; the fragment calls removeAll just
            // before this method.
            jObj.put("page", String.valueOf(currentPage));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi();
    }

    @Override
    public void removeAll() {
        // Resets paging so that the next alerVehicleApi starts at page 1 with an empty list;
        // totalCount is kept until the next response replaces it.
        isLoading = false;
        isLastPage = false;
        isLoadingAdded = false;
        currentPage = 1;
        alertvehicle.clear();
        view.notifyAdapter();
    }

    private void removeLaoding() {
        // Removes the last item only when it is the placeholder; the list is refreshed either way.
        if (isLoadingAdded )
            alertvehicle.remove(alertvehicle.size() - 1);
        isLoadingAdded  = false;
        view.notifyAdapter();
    }

    private void addLoading() {
        isLastPage = false;
        isLoadingAdded  = true;
        // The placeholder is a new, default-built AlertVehicleData, counted by getItemCount like
        // any other row.
        alertvehicle.add(new AlertVehicleData());
    }
}
