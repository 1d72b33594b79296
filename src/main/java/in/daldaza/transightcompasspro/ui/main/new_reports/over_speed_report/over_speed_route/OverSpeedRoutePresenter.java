/*
 * Drives the over-speed route screen by turning each request into a JSON body and passing the
 * decoded reply to the view. A route reply with status "1" and data hands the route to the view
 * and then fetches over-speed points for the same vehicle and date. Within this class, points are
 * requested only after a route arrives. The vehicle list load both shows and hides the loading
 * indicator, while the route reply only hides it.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.over_speed_report.over_speed_route;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.getvehicle.GetVehicleModel;
import in.daldaza.transightcompasspro.data.model.over_speed_location.OverSpeedLocationModel;
import in.daldaza.transightcompasspro.data.model.route.RouteModel;
import in.daldaza.transightcompasspro.data.remote.APIError;
import in.daldaza.transightcompasspro.ui.base.BasePresenterImpl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OverSpeedRoutePresenter extends BasePresenterImpl implements
        OverSpeedRouteContract.Presenter {

   private final OverSpeedRouteContract.View view;
    private final DataRepository dataRepository;

    public OverSpeedRoutePresenter(DataRepository dataRepository,
                       OverSpeedRouteContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
    }

    /**
     * Posts userId, vehicleId and date, then maps the reply's status string onto view calls.
     */
    @Override
    public void routeApi(final String vehicleId,final String date) {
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
                // Each check null-guards before calling equals, so a missing reply or a missing
                // status falls through to the last branch.
                if (response != null && response.getStatus() != null && response.getStatus().equals("1")) {
                    if (response.getData() != null) {
                        view.setRouteData(response.getData(), date);
                        // Uses the same date and vehicleId as the route, so the points fetched
                        // belong to the route's vehicle and day.
                        getOverSpeed(date,vehicleId);
                    }
                }
                else if (response != null && response.getStatus() != null && response.getStatus().equals("2")) {
                    view.showError(R.string.no_data);
                    view.clearDatas();
                }
                else {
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
                // Any transport or API failure clears the view and reports the generic error,
                // whatever the cause.
                view.hideLoadingIndicator();
                view.clearDatas();
                view.showError(R.string.some_error);
            }
        });
    }

    /**
     * Fetches the user's vehicles from the getVehicles endpoint for the spinner. Only a status "1"
     * reply reaches the view; any other status or an error just ends the loading indicator.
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
     * Requests only the first page, with a limit of 1000 points, both sent as strings; points
     * beyond that page are not fetched. The loading indicator is not touched here, and a status
     * other than "1" or an error leaves the view as it was.
     */
    @Override
    public void getOverSpeed(final String date,final  String vehicleId) {
        // Prepare request body
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("date", date);
            jsonObject.put("vehicleId", vehicleId);
            jsonObject.put("limit", "1000");
            jsonObject.put("page", "1");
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

        dataRepository.getOverSpeedLocations(requestPattern, new ResponseCallback<OverSpeedLocationModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, OverSpeedLocationModel response) {
                if (response.getStatus().equals("1")) {
                    // The list is passed on as received, with no empty check.
                    view.setOverSpeeddata(response.getData());
                }
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
            }
        });
    }
}
