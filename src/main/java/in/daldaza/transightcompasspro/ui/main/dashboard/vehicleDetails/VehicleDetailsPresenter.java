/*
 * Sends one request for a vehicle's summary of a day and hands the outcome to the details view.
 * vehicleDetailsApi shows the loading indicator, then posts userId, vehicleId and date as a JSON
 * body through the repository. Each callback path hides the indicator before either delivering the
 * data or showing an error.
 */
package in.daldaza.transightcompasspro.ui.main.dashboard.vehicleDetails;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.vehicle_details.VehicleDetailsModel;
import in.daldaza.transightcompasspro.data.remote.APIError;
import in.daldaza.transightcompasspro.ui.base.BasePresenterImpl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server for one vehicle's summary of a day.
 */
public class VehicleDetailsPresenter extends BasePresenterImpl implements VehicleDetailsContract.Presenter {

    private DataRepository dataRepository;
    private VehicleDetailsContract.View view;

    public VehicleDetailsPresenter(DataRepository dataRepository, VehicleDetailsContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public void vehicleDetailsApi(String vehicleId, String date) {
        view.showLoadingIndicator();
        JSONObject jObj = new JSONObject();
        try {
            // getUserId comes from BasePresenterImpl, which is built on the same repository passed
            // to super.
            jObj.put("userId", getUserId());
            jObj.put("vehicleId", vehicleId);
            jObj.put("date", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is sent as the raw request body with a UTF-8 JSON media type, not as form
        // fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jObj.toString());
        RequestPattern<VehicleDetailsModel> requestPattern = new RequestPattern.RequestBuilder<VehicleDetailsModel>().setRequestBody(requestBody).build();
        dataRepository.vehicleDetailsNew(requestPattern, new ResponseCallback<VehicleDetailsModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, VehicleDetailsModel responseData) {
                view.hideLoadingIndicator();
                // Status "1" with data shows the summary, and "2" means the server has nothing for
                // that day. A null response, a "1" without data, or any other status shows the
                // generic error.
                if (responseData != null && "1".equals(responseData.getStatus()) && responseData.getData() != null) {
                    view.setVehicleDetails(responseData.getData());
                } else if (responseData != null && "2".equals(responseData.getStatus())) {
                    view.showError(R.string.no_data);
                } else {
                    view.showError(R.string.some_error);
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                view.hideLoadingIndicator();
                // Network and server failures show the message carried by APIError instead of a
                // fixed string.
                view.showError(error.getErrorMsg());
            }
        });
    }
}
