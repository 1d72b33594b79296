package in.daldaza.transightcompasspro.ui.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.TestApi;
import in.daldaza.transightcompasspro.ui.main.dashboard.DashboardFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.NewReportFragment;
import in.daldaza.transightcompasspro.ui.main.reminders.RemindersFragment;
import in.daldaza.transightcompasspro.ui.main.renewals.renewal_vehicle.RenewalVehicleFragment;
import in.daldaza.transightcompasspro.ui.main.viewall.ViewAllFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestApi.logIn();
    }

    @Test
    public void bottomBarOpensEachTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainFragContainer) instanceof DashboardFragment);
        activity.findViewById(R.id.bMap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainFragContainer) instanceof ViewAllFragment);
        activity.findViewById(R.id.bReminder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainFragContainer) instanceof RemindersFragment);
        activity.findViewById(R.id.bAlerts).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainFragContainer) instanceof RenewalVehicleFragment);
        activity.findViewById(R.id.bReports).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainFragContainer) instanceof NewReportFragment);
    }
}
