/*
 * Requests a vehicle's route for a date and the user's vehicle list, and passes the results to the
 * RouteContract view. Both requests are JSON bodies sent through DataRepository. routeApi shows
 * the loading indicator and posts userId, vehicleId and date; every reply hides the indicator,
 * then either hands the route data and the requested date to the view or shows a message and
 * clears the view. getvehicle posts only the userId to a fixed getVehicles path and fills the
 * vehicle spinner on status "1"; its errors change nothing.
 */
package in.daldaza.transightcompasspro.ui.main.route;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.getvehicle.GetVehicleModel;
import in.daldaza.transightcompasspro.data.model.route.RouteModel;
import in.daldaza.transightcompasspro.data.remote.APIError;
import in.daldaza.transightcompasspro.ui.base.BasePresenterImpl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to user actions from the UI, retrieves the data and updates the
 * UI as required.
 */

public class RoutePresenter extends BasePresenterImpl implements RouteContract.Presenter{

    private final DataRepository dataRepository;
    private final RouteContract.View view;

    /**
     * The repository also goes to the base presenter, which supplies the getUserId call used in
     * routeApi.
     */
    public RoutePresenter(DataRepository dataRepository, RouteContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public void routeApi(String vehicleId, final String date) {
        view.showLoadingIndicator();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",getUserId());
            jsonObject.put("vehicleId",vehicleId);
            jsonObject.put("date",date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setRequestBody(body)
                .build();

       dataRepository.vehicleRoute(requestPattern, new ResponseCallback<RouteModel>(view) {
           @Override
           public void onSuccess(RequestInfo requestInfo, RouteModel routeModel) {
               view.hideLoadingIndicator();
               // Outcomes: status "1" with data draws the route; status "1" with null data does
               // nothing beyond hiding the indicator; status "2" shows no_data and clears the
               // view; anything else, including a null model, shows some_error and clears the
               // view.
               if (routeModel != null && routeModel.getStatus() != null && routeModel.getStatus().equals("1")) {
                   if (routeModel.getData()!=null){
                       view.setRouteData(routeModel.getData(),date);
                   }
               }else if (routeModel != null && routeModel.getStatus() != null && routeModel.getStatus().equals("2")){
                   view.showError(R.string.no_data);
                   view.clearDatas();
               }
               else {
                   // Errors starting with "dupl" are not reported to the user
                   if(!(routeModel != null && routeModel.getError() != null
                           && routeModel.getError().regionMatches(true, 0, "dupl", 0, 4))) {
                       view.showError(R.string.some_error);
                       view.clearDatas();
                   }
               }
           }

           @Override
           public void onError(RequestInfo requestInfo, APIError error) {

               // Network or API failure resets the screen in the same way as an unknown status.
               view.hideLoadingIndicator();
               view.clearDatas();
               view.showError(R.string.some_error);
           }
       });

    }

    @Override
    public void getvehicle() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The user id here comes straight from the repository, while routeApi uses the
            // inherited getUserId.
            jsonObject.put("userId",dataRepository.getUserId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setUrl("/proApi/v1/getVehicles/")
                .setRequestBody(requestBody)
                .build();

        // No loading indicator is shown for this request.
        dataRepository.getvehicle(requestPattern, new ResponseCallback<GetVehicleModel>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, GetVehicleModel getVehicleModel) {
                 // Only status "1" updates the spinner; any other status leaves it as it was.
                 if(getVehicleModel.getStatus().equals("1")){
                    view.setSpinnerdata(getVehicleModel);
                }

            } @Override
            public void onError(RequestInfo requestInfo, APIError error) {

            }
        });


    }
}
