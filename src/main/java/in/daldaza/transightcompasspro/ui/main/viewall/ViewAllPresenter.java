/*
 * Loads the positions of all the user's vehicles for the map view and triggers the view's
 * map-control setup. viewAllApi posts the userId as JSON through DataRepository.viewAll. The
 * response data reaches setViewAllData only when the status is "1" and data is present. Other
 * statuses and network errors leave the view unchanged and show no message. getSpinnerData makes
 * no request and calls straight back to setMapPageData.
 */
package in.daldaza.transightcompasspro.ui.main.viewall;

import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.viewall.ViewAllModel;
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

public class ViewAllPresenter extends BasePresenterImpl implements ViewAllContract.Presenter{

    private final DataRepository dataRepository;
    private final ViewAllContract.View view;

    public ViewAllPresenter(DataRepository dataRepository, ViewAllContract.View view) {
        super(dataRepository);
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public void viewAllApi() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        RequestPattern requestPattern = new RequestPattern.RequestBuilder()
                .setRequestBody(body)
                .build();

       dataRepository.viewAll(requestPattern, new ResponseCallback<ViewAllModel>(view) {
           @Override
           public void onSuccess(RequestInfo requestInfo, ViewAllModel viewAllModel) {
               if (viewAllModel != null && viewAllModel.getStatus() != null && viewAllModel.getStatus().equals("1")) {
                   // A status "1" reply with null data is dropped silently.
                   if (viewAllModel.getData()!=null)
                   view.setViewAllData(viewAllModel.getData());
               }
           }

           @Override
           public void onError(RequestInfo requestInfo, APIError error) {

           }
       });

    }

    @Override
    public void getSpinnerData() {
        // The map-type options are fixed in the view, so no data is fetched here.
        view.setMapPageData();
    }
}
