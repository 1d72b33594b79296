/*
 * Pairs the alert-details screen with its paging presenter: the view switches between the list and
 * the no-data text and refreshes the adapter, and the presenter loads pages and answers the scroll
 * listener's paging queries.
 */
package in.daldaza.transightcompasspro.ui.main.alerts.alert_details;

import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

public class AlertDetailsContract {

  public interface View extends BaseView {

    void setAdapter();

    void notifyAdapter();

    void removeswipeRefreshLoader();

    void  nodata();

    void dataAvilable();
  }

  public interface Presenter extends BasePresenter {

    void loadMore(String vehicleId, String type);

    void alertDetailsApi(String vehicleId , String type);

    void removeAll();

    int getItemCount();

    int getTotalPageCount();

    boolean isLastPage();

    boolean isLoading();

    void onBindViewHolder(AlertDetailsViewHolder holder, int position);
  }
}
