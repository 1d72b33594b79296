package in.daldaza.transightcompasspro.ui.main.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.TestApi;
import in.daldaza.transightcompasspro.ui.main.MainActivity;
import in.daldaza.transightcompasspro.ui.main.alerts.AlertTypes.AlertTypeFragment;
import in.daldaza.transightcompasspro.ui.main.alerts.alert_details.AlertDetailsFragment;
import in.daldaza.transightcompasspro.ui.main.alerts.alert_vehicle.AlertVehicleFragment;
import in.daldaza.transightcompasspro.ui.main.reminders.subscription_vehicle.VehicleFragment;
import in.daldaza.transightcompasspro.ui.main.reminders.subscriptiondate.SubscriptionDateFragment;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        TestApi.logIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.bReminder));
    }

    private void click(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainFragContainer);
    }

    private RecyclerView list(int id, int rows) {
        RecyclerView list = screen().getView().findViewById(id);
        TestApi.await(() -> list.getAdapter().getItemCount() >= rows && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    private String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void documentsListVehiclesThenTheirDates() {
        click(activity.findViewById(R.id.vehicledocuments));
        assertTrue(screen() instanceof VehicleFragment);
        RecyclerView vehicles = list(R.id.reportListView, 6);
        // Soonest renewal first: vehicle 105's insurance, ten days overdue.
        String due = LocalDate.now().minusDays(10).toString();
        assertEquals("KL07EF5678", text(vehicles, 0, R.id.vehiclenumber));
        assertEquals(due, text(vehicles, 0, R.id.date));
        click(vehicles.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(screen() instanceof SubscriptionDateFragment);
        RecyclerView dates = list(R.id.reportListView, 1);
        assertEquals("Insurance Renewal", text(dates, 0, R.id.name));
        assertEquals(due, text(dates, 0, R.id.date));
        assertEquals("KL07EF5678", ((TextView) activity.findViewById(R.id.toolbarhead)).getText().toString());
        click(activity.findViewById(R.id.backbutton));
        assertTrue(screen() instanceof VehicleFragment);
        click(activity.findViewById(R.id.backbutton));
        assertTrue(screen() instanceof RemindersFragment);
        // The cart listener VehicleFragment put on the shared icon left with it.
        assertFalse(activity.findViewById(R.id.calender).hasOnClickListeners());
    }
}
