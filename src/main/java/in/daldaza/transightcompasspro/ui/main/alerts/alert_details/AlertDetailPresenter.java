/*
 * Pages through the alert messages for one vehicle and alert type and serves them to the details
 * adapter. alertDetailsApi asks for the current page and loadMore asks for the next one. Each
 * reply drops the trailing placeholder row, appends the page, and adds a new placeholder unless
 * the last page has arrived. isLoading and isLastPage expose this state to the scroll listener,
 * and removeAll resets it for a fresh load.
 */
package in.daldaza.transightcompasspro.ui.main.alerts.alert_details;

import android.content.Context;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.model.alertdetails.AlertDetailsData;
import in.daldaza.transightcompasspro.data.model.alertdetails.AlertDetailsModel;
import in.daldaza.transightcompasspro.data.remote.APIError;
import in.daldaza.transightcompasspro.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertDetailPresenter implements AlertDetailsContract.Presenter {

  private List<AlertDetailsData> alertdetails = new ArrayList<>();

  /**
   * This paging state is shared by loadMore, the reply callback and the scroll listener;
   * isLoadingAdded marks an empty placeholder as the list's last element.
   */
  private boolean isLastPage = false;
  private boolean isLoading = false;
  private boolean isLoadingAdded = false;
  /**
   * Until a reply sets it from the total pages, a value of 1 makes loadMore mark the last page
   * instead of sending a request.
   */
  private int totalCount = 1;
  private int LIMIT = 10;
  private int currentPage = 1;
  /**
   * One JSON body is reused by every request, and each call rewrites all four keys first.
   */
  private JSONObject jObj = new JSONObject();
  DataRepository dataRepository;
  AlertDetailsContract.View view;
  Context context;

  public AlertDetailPresenter(
      DataRepository repository, AlertDetailsContract.View mainView, Context mContext) {
    this.dataRepository = repository;
    this.view = mainView;
    this.context = mContext;
  }

  @Override
  public int getItemCount() {
    return alertdetails.size();
  }

  @Override
  public void onBindViewHolder(AlertDetailsViewHolder holder, int position) {
    final AlertDetailsData alertDetailsData = alertdetails.get(position);
    if (alertDetailsData.getAlertMessage() != null) {
      holder.message.setText(alertDetailsData.getAlertMessage());
    }

    if (alertDetailsData.getNotifyDate() != null) {
      holder.dateemergency.setText(alertDetailsData.getNotifyDate());
    }
    // Unread alerts (false) get the grey background; read alerts and an unknown status get white.
    if (alertDetailsData.getReadStatus() != null) {
      if (!alertDetailsData.getReadStatus()) {
        holder.outerlayout.setBackgroundColor(context.getResources().getColor(R.color.colorGreyBackground));
      } else {
        holder.outerlayout.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
      }
    } else {
      holder.outerlayout.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
    }
  }

  /**
   * With totalCount 3 and page 1 shown, the first call here raises currentPage to 2 and asks for
   * it, and the next call asks for 3; at 3 it only sets isLastPage. The page number is raised
   * before the reply arrives, and the error callbacks lower it again.
   */
  @Override
  public void loadMore(String vehicleId, String type) {
    AppLogger.d("running load");
    if (currentPage < totalCount) {
      currentPage += 1;
      isLoading = true;
      try {
        jObj.put("vehicleId", vehicleId);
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

    view.showLoadingIndicator();

    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jObj.toString());
    RequestPattern requestPattern = new RequestPattern.RequestBuilder()
        .setRequestBody(requestBody)
        .build();

    dataRepository.alertDetails(requestPattern, new ResponseCallback<AlertDetailsModel>(view) {
      @Override
      public void onSuccess(RequestInfo requestInfo, AlertDetailsModel alertDetailsModel) {

        // The placeholder comes off before the new page is appended, so it never sits between
        // pages.
        AlertDetailPresenter.this.removeLaoding();
        AlertDetailPresenter.this.view.hideLoadingIndicator();
        AlertDetailPresenter.this.view.removeswipeRefreshLoader();

        if (alertDetailsModel.getStatus() == null || !alertDetailsModel.getStatus().equals("1") || alertDetailsModel.getData() == null || alertDetailsModel.getData().isEmpty()) {
          AlertDetailPresenter.this.view.nodata();
          AlertDetailPresenter.this.view.showError(R.string.no_data);

        } else {
          AlertDetailPresenter.this.view.dataAvilable();
          if (alertDetailsModel.getData() != null) {
            // The reply's own page count and page number replace the local ones, so the next
            // loadMore continues from what the server reports.
            totalCount = alertDetailsModel.getTotalPages();
          }

          if (alertDetailsModel.getCurrentPage() != null) {
            // Integer.valueOf throws NumberFormatException if the page is not a decimal number.
            currentPage = Integer.valueOf(alertDetailsModel.getCurrentPage());
          }

          alertdetails.addAll(alertDetailsModel.getData());
          AlertDetailPresenter.this.view.notifyAdapter();
          // For example, page 2 of 3 adds a placeholder and allows more scrolling, while page 3 of
          // 3 sets isLastPage and adds none.
          if (currentPage == totalCount) {
            isLastPage = true;
            isLoadingAdded = false;

          } else {
            addLoading();


          }
        }
        AlertDetailPresenter.this.view.hideLoadingIndicator();
        isLoading = false;
      }

      @Override
      public void onError(RequestInfo requestInfo, APIError error) {
        // A next page that failed (its placeholder still stands) is asked for again on the next
        // scroll.
        if (isLoadingAdded) {
          currentPage -= 1;
        }
        isLoading = false;
          AlertDetailPresenter.this.view.showError(R.string.some_error);
      }

      @Override
      public void onNetworkNotAvailable(RequestInfo requestInfo) {
        super.onNetworkNotAvailable(requestInfo);
        // As onError: the page is asked for again once the network is back.
        if (isLoadingAdded) {
          currentPage -= 1;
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
  public void alertDetailsApi(String vehicleId, String type) {

    isLoading = true;
    view.showLoadingIndicator();
    try {
      jObj.put("vehicleId", vehicleId);
      jObj.put("type", type);
      jObj.put("limit", String.valueOf(LIMIT));
      // Unlike loadMore, this does not advance the page; after removeAll it is 1.
      jObj.put("page", String.valueOf(currentPage));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    callApi();
  }

  @Override
  public void removeAll() {
    // Returns to the first page with no placeholder; totalCount stays until the next reply sets
    // it.
    isLoading = false;
    isLastPage = false;
    isLoadingAdded = false;
    currentPage = 1;
    alertdetails.clear();
    view.notifyAdapter();
  }

  @Override
  public void onDestroy() {

  }

  /**
   * Removes the last element only when the flag says it is the placeholder, and tells the adapter
   * either way.
   */
  private void removeLaoding() {
    if (isLoadingAdded) {
      alertdetails.remove(alertdetails.size() - 1);
    }

    isLoadingAdded = false;
    view.notifyAdapter();
  }

  private void addLoading() {
    isLastPage = false;
    isLoadingAdded = true;
    // The placeholder is a blank AlertDetailsData bound like any row, so its null fields leave the
    // text unset and the background white.
    alertdetails.add(new AlertDetailsData());
  }
}
