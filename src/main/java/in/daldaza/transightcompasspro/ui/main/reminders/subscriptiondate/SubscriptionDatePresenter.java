/*
 * Fetches one vehicle's due dates and serves them to the adapter. subscriptionDateApi posts a JSON
 * body of user id, vehicle id and type through the repository. On a good answer it stores the rows
 * in dates, gives the vehicle number to the view and notifies the adapter, whose getItemCount and
 * onBindViewHolder read that same list. A failed request shows the error; an empty or non-success
 * answer shows the no-data view.
 */
package in.daldaza.transightcompasspro.ui.main.reminders.subscriptiondate;

import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.subscriptionvehicledate.SubscriptionVehicleDateData;
import in.daldaza.transightcompasspro.data.model.subscriptionvehicledate.SuscriptionVehicleDateModel;
import in.daldaza.transightcompasspro.data.remote.APIError;
import in.daldaza.transightcompasspro.ui.base.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the due dates (document or subscription) of one vehicle that the adapter shows.
 */
public class SubscriptionDatePresenter extends BasePresenterImpl implements SubscriptionDateContract.Presenter {

    /**
     * Starts empty, so the adapter shows no rows until a response arrives.
     */
    private List<SubscriptionVehicleDateData> dates = new ArrayList<>();
    private DataRepository dataRepository;
    private SubscriptionDateContract.View view;

    public SubscriptionDatePresenter(DataRepository dataRepository, SubscriptionDateContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public void onBindViewHolder(SubscriptionDateViewHolder holder, int position) {
        // The RecyclerView gives a position below getItemCount, which is this list's size, so the
        // position indexes the list directly.
        holder.name.setText(dates.get(position).getName());
        holder.date.setText(dates.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    public void subscriptionDateApi(String vehicleId, String type) {
        // The loader is hidden on both the success and the error paths.
        view.showLoadingIndicator();
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("userId", getUserId());
            jObj.put("vehicleId", vehicleId);
            jObj.put("type", type);
        } catch (JSONException e) {
            // A failed put is only logged; the body is still sent with the fields put so far.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jObj.toString());
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setRequestBody(requestBody)
                .build();
        dataRepository.subscriptionVehicledate(requestPattern, new ResponseCallback<SuscriptionVehicleDateModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, SuscriptionVehicleDateModel response) {
                view.hideLoadingIndicator();
                // Success needs status "1" and a non-empty list; any other status, a null list or
                // an empty list goes to nodata.
                if ("1".equals(response.getStatus()) && response.getData() != null && !response.getData().isEmpty()) {
                    view.setVehicleNumber(response.getVehicleNumber());
                    dates.addAll(response.getData());
                    view.notifyAdapter();
                } else {
                    view.nodata();
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                view.hideLoadingIndicator();
                // Shows the error message from the API error; the list stays as it was.
                view.showError(error.getErrorMsg());
            }
        });
    }
}
