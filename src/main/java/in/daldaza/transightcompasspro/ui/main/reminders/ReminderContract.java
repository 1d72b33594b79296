/*
 * Pairs a reminders view, which is told when a subscription type is chosen, with a presenter that
 * adds nothing to its base contract.
 */
package in.daldaza.transightcompasspro.ui.main.reminders;

import in.daldaza.transightcompasspro.ui.base.BasePresenter;
import in.daldaza.transightcompasspro.ui.base.BaseView;

public class ReminderContract {
    public interface View extends BaseView {
        void onVehicleSubscriptionClickListener(String subcriptiontype);
    }

    public interface Presenter extends BasePresenter {
    }
}
