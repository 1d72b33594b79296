/*
 * Loads the alert types for the repository's user id and serves them to the list adapter.
 * alertTypeApi puts the user id into a request body and the repository calls back. On a status of
 * "1" with data, the items are appended and the view is told to refresh; the adapter then reads
 * rows through getItemCount and onBindViewHolder. removeAll empties the list, and it must run
 * before a reload because replies append rather than replace.
 */
package in.daldaza.transightcompasspro.ui.main.alerts.AlertTypes;

import android.view.View;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.alerttype.AlertTypeData;
import in.daldaza.transightcompasspro.data.model.alerttype.AlertTypeModel;
import in.daldaza.transightcompasspro.data.remote.APIError;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertTypePresenter implements AlertTypeContract.Presenter {

  /**
   * This is the only copy of the rows, and the adapter reads it by position.
   */
  private List<AlertTypeData> alerttypelist = new ArrayList<>();
  /**
   * One JSON body is reused across calls; alertTypeApi overwrites userId each time.
   */
  private JSONObject jObj = new JSONObject();
  DataRepository dataRepository;

  AlertTypeContract.View view;

  public AlertTypePresenter(
      DataRepository repository, AlertTypeContract.View mainView) {
    this.dataRepository = repository;
    this.view = mainView;
  }

  @Override
  public void onBindViewHolder(AlertTypeViewHolder holder, int position) {
    final AlertTypeData alertTypeData = alerttypelist.get(position);
    // Null fields are skipped, so the holder keeps whatever text it already shows for them.
    if (alertTypeData.getType() != null) {
      holder.emergencyalert.setText(alertTypeData.getType());
    }

    if (alertTypeData.getCount() != null) {
      holder.emergencycount.setText(alertTypeData.getCount());
    }

    // The row's type is captured at bind time. The outer this is needed because onClick's
    // parameter is also named view.
    holder.alertvehiclelayout.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            AlertTypePresenter.this.view.onTypeClickListener(alertTypeData.getType());
          }
        });
  }

  @Override
  public int getItemCount() {
    return alerttypelist.size();
  }

  @Override
  public void alertTypeApi() {
    view.showLoadingIndicator();
    try {
      jObj.put("userId", dataRepository.getUserId());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    callApi();
  }

  private void callApi() {
    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jObj.toString());
    RequestPattern requestPattern = new RequestPattern.RequestBuilder()
        .setRequestBody(requestBody)
        .build();

    dataRepository.alertType(requestPattern, new ResponseCallback<AlertTypeModel>(view) {
      @Override
      public void onSuccess(RequestInfo requestInfo, AlertTypeModel alertTypeModel) {

        AlertTypePresenter.this.view.removeswipeRefreshLoader();

        // A missing status, a status other than "1", or null or empty data all count as no data;
        // for example, status "0" with ten items still shows no_data.
        if (alertTypeModel.getStatus() == null || !alertTypeModel.getStatus().equals("1") || alertTypeModel.getData() == null || alertTypeModel.getData().isEmpty()) {
          AlertTypePresenter.this.view.showError(R.string.no_data);

        } else {

          alerttypelist.addAll(alertTypeModel.getData());
          AlertTypePresenter.this.view.notifyAdapter();

        }
        AlertTypePresenter.this.view.hideLoadingIndicator();
      }

      @Override
      public void onError(RequestInfo requestInfo, APIError error) {

        AlertTypePresenter.this.view.showError(R.string.some_error);
      }
    });

  }

  @Override
  public void removeAll() {

    alerttypelist.clear();
    view.notifyAdapter();
  }

  @Override
  public void onDestroy() {

  }
}
