/*
 * Holds the rows of a vehicle's history and fetches them from the server for a date range.
 * historyApi shows the loading indicator and posts userId, vehicleId, fromDate and toDate. Each
 * response, success or failure, clears the list, refills it only on full success, and calls
 * notifyAdapter. The adapter reads the same list through getItemCount and onBindViewHolder, so
 * after notifyAdapter the rows shown match historyList.
 */
package in.daldaza.transightcompasspro.ui.main.history;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.history.HistoryData;
import in.daldaza.transightcompasspro.data.model.history.HistoryModel;
import in.daldaza.transightcompasspro.data.remote.APIError;
import in.daldaza.transightcompasspro.ui.base.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a vehicle's history for a period and holds the rows the adapter shows.
 */
public class HistoryPresenter extends BasePresenterImpl implements HistoryContract.Presenter {

    private final DataRepository dataRepository;
    private final HistoryContract.View view;
    /**
     * The only copy of the rows. It is cleared and refilled in place, never replaced, so the
     * adapter always reads the current list.
     */
    private final List<HistoryData> historyList = new ArrayList<>();

    public HistoryPresenter(DataRepository dataRepository, HistoryContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
    }

    /**
     * Replaces the rows with the period's history; none ("2") or a failure leaves the list empty.
     */
    @Override
    public void historyApi(String vehicleId, String fromDate, String toDate) {
        view.showLoadingIndicator();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", getUserId());
            jsonObject.put("vehicleId", vehicleId);
            jsonObject.put("fromDate", fromDate);
            jsonObject.put("toDate", toDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setRequestBody(body)
                .build();

        dataRepository.vehicleHistory(requestPattern, new ResponseCallback<HistoryModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, HistoryModel historyModel) {
                view.hideLoadingIndicator();
                historyList.clear();
                if (historyModel != null && "1".equals(historyModel.getStatus()) && historyModel.getData() != null) {
                    historyList.addAll(historyModel.getData());
                } else {
                    // A "2" status means no history for the period. A null response, a "1" without
                    // data, or any other status shows the generic error.
                    view.showError(historyModel != null && "2".equals(historyModel.getStatus())
                            ? R.string.no_data : R.string.some_error);
                }
                view.notifyAdapter();
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                // Failures also empty the list and refresh the adapter, so rows of an earlier
                // period do not stay on screen. The message shown is the generic one, not the text
                // in APIError.
                view.hideLoadingIndicator();
                historyList.clear();
                view.notifyAdapter();
                view.showError(R.string.some_error);
            }
        });
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        HistoryData data = historyList.get(position);
        holder.statusTv.setText(data.getStatus());
        // Times are joined as "start - end". The distance is followed by a space and the
        // R.string.route_km text, so a distance of "12.5" gives "12.5 " plus that text.
        holder.timeTv.setText(data.getStartTime() + " - " + data.getEndTime());
        holder.durationTv.setText(data.getDuration());
        holder.distanceTv.setText(data.getDistance() + " " + holder.itemView.getContext().getString(R.string.route_km));
    }
}
