/*
 * Pairs the map screen's view, which draws all vehicles and the map-type selector, with the
 * presenter that loads the vehicles and triggers the selector setup.
 */
package in.daldaza.transightcompasspro.ui.main.viewall;

import in.daldaza.transightcompasspro.data.model.viewall.ViewAllData;
import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

public class ViewAllContract {
    public interface View extends BaseView {
        void setViewAllData(ViewAllData viewAllData);

        /**
         * Called back by the presenter's getSpinnerData to build the map-type selector.
         */
        void setMapPageData();
    }

    public interface Presenter extends BasePresenter {

        void viewAllApi();

        void getSpinnerData();
    }
}
