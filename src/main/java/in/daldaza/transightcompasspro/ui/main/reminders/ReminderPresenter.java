/*
 * Holds the repository and view passed in by its creator, makes no calls on either, and does
 * nothing when destroyed.
 */
package in.daldaza.transightcompasspro.ui.main.reminders;

import in.daldaza.transightcompasspro.data.DataRepository;

public class ReminderPresenter implements ReminderContract.Presenter {
    DataRepository dataRepository;
    ReminderContract.View view;

    public ReminderPresenter(DataRepository dataRepository, ReminderContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
    }

    @Override
    public void onDestroy() {

    }
}
