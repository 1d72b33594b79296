/*
 * Drives the route-play screen. It loads the user's vehicles and hands the first one's id to the
 * view, loads a vehicle's route for a date, and looks up that vehicle's icon, which it keeps in
 * the repository for getIcon to read. Each request is a JSON or text-part body sent through
 * DataRepository, and each reply is mapped onto view calls by its status string. routeApi always
 * starts the icon lookup before the route request.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.route_play;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.editmodel.EditVehicle;
import in.daldaza.transightcompasspro.data.model.getvehicle.GetVehicleModel;
import in.daldaza.transightcompasspro.data.model.route.RouteModel;
import in.daldaza.transightcompasspro.data.remote.APIError;
import in.daldaza.transightcompasspro.ui.base.BasePresenterImpl;

import java.util.LinkedHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RoutePlayPresenter extends BasePresenterImpl implements
        RoutePlayContract.Presenter {

   private final RoutePlayContract.View view;
    private final DataRepository dataRepository;

    public RoutePlayPresenter(DataRepository dataRepository,
                              RoutePlayContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
    }

    /**
     * vehicleId must be non-null, since isEmpty is called on it. An empty id still triggers the
     * icon lookup, but sends no route request and shows no loading indicator.
     */
    @Override
    public void routeApi(final String vehicleId, final String date) {

        getVehicleIcon(vehicleId);

        if (!vehicleId.isEmpty()) {
            view.showLoadingIndicator();

            // Prepare request body
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userId", getUserId());
                jsonObject.put("vehicleId", vehicleId);
                jsonObject.put("date", date);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody bodyParams = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());

            // Prepare request pattern
            RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                    .setRequestBody(bodyParams)
                    .build();

            dataRepository.vehicleRoute(requestPattern, new ResponseCallback<RouteModel>(view) {
                @Override
                public void onSuccess(RequestInfo requestInfo, RouteModel response) {
                    view.hideLoadingIndicator();
                    // Status "1" with data shows the route, and "2" shows no_data and clears the
                    // view. Unlike the over-speed presenter, no follow-up request is made after a
                    // route arrives.
                    if (response != null && response.getStatus() != null && response.getStatus().equals("1")) {
                        if (response.getData() != null) {
                            view.setRouteData(response.getData(), date);
                        }
                    } else if (response != null && response.getStatus() != null && response.getStatus().equals("2")) {
                        view.showError(R.string.no_data);
                        view.clearDatas();
                    } else {
                        // Duplicate-request errors are silently ignored
                        if (response == null || response.getError() == null
                                || !response.getError().regionMatches(true, 0, "dupl", 0, 4)) {
                            view.showError(R.string.some_error);
                            view.clearDatas();
                        }
                    }
                }

                @Override
                public void onError(RequestInfo requestInfo, APIError error) {
                    view.hideLoadingIndicator();
                    view.clearDatas();
                    view.showError(R.string.some_error);
                }
            });
        }

    }

    /**
     * Loads the vehicle list for the spinner. On status "1" the first vehicle's id goes to setRoot
     * before the list goes to setSpinnerdata; for example, an id of 42 is passed as "42".
     */
    @Override
    public void getvehicle() {
        view.showLoadingIndicator();

        // Prepare request body
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", dataRepository.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody bodyParams = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        // Prepare request pattern
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl("/proApi/v1/getVehicles/")
                .setRequestBody(bodyParams)
                .build();

        dataRepository.getvehicle(requestPattern, new ResponseCallback<GetVehicleModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, GetVehicleModel response) {
                view.hideLoadingIndicator();
                if (response.getStatus().equals("1")) {
                    // Expects a status "1" reply to contain at least one vehicle, since element 0
                    // is read without a size check.
                    view.setRoot(String.valueOf(response.getData().get(0).getId()));
                    view.setSpinnerdata(response);
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                view.hideLoadingIndicator();
            }
        });
    }



    /**
     * Resets the stored icon to "0" first, so the stored value stays "0" until a status "1" reply
     * stores the server's icon. Any other status or an error leaves it at "0". The ids go as
     * text/plain parts in a map, with no file part, through editProfile.
     */
    @Override
    public void getVehicleIcon(String vehicleId) {
        dataRepository.setVehicleIcon("0");
        LinkedHashMap<String, RequestBody> map = new LinkedHashMap<>();
        map.put("vehicleId", RequestBody.create(MediaType.parse("text/plain"), vehicleId));
        map.put("userId", RequestBody.create(MediaType.parse("text/plain"), dataRepository.getUserId()));
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setRequestBodyMap(map)
                .setPart(null)
                .build();
        dataRepository.editProfile(requestPattern, new ResponseCallback<EditVehicle>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, EditVehicle response) {
                if (response.getStatus().equals("1")) {
                    dataRepository.setVehicleIcon(response.getIcon());
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {

            }
        });
    }

    /**
     * Returns the value getVehicleIcon last stored in the repository. This may still be the "0"
     * reset if the lookup has not finished or has failed.
     */
    @Override
    public String getIcon() {
        return dataRepository.getVehicleIcon();

    }


}
