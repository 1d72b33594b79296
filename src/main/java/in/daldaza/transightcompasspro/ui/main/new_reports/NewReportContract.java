/*
 * Declares the report menu's two sides. The view offers one callback per report tile, ten in all,
 * and the presenter adds nothing to the base presenter.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports;

import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

public class NewReportContract {
    public interface View extends BaseView {
        void onTripClickListener();

        void onFleetClickListener();

        void onHaltClickListener();

        void onIdleClickListener();

        void onOverSpeedClickListener();

        void onBehaviorClickListener();

        void onFenceClickListener();

        void onFenceTripClickListener();

        void onRootplayClickListener();

        void onSubscriptionClickListener();

    }

    public interface Presenter extends BasePresenter {

    }
}
