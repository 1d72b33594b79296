/*
 * Pairs the alert-type screen with its presenter: the view shows loading, errors and list
 * refreshes and receives type clicks, while the presenter fetches types, owns the list and feeds
 * the adapter.
 */
package in.daldaza.transightcompasspro.ui.main.alerts.AlertTypes;

import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

public class AlertTypeContract {

  public interface View extends BaseView {

    void setAdapter();

    void notifyAdapter();

    void removeswipeRefreshLoader();

    void onTypeClickListener(String type);
  }

  public interface Presenter extends BasePresenter {

    void alertTypeApi();

    void removeAll();

    int getItemCount();

    void onBindViewHolder(AlertTypeViewHolder holder, int position);
  }
}
