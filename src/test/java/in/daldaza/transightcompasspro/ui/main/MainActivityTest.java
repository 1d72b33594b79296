/*
 * Exercises MainActivity with user 1's session stored before each test: tab switching in the
 * bottom bar, back navigation, logout, the server's version and device checks, and launches from
 * opened OneSignal notifications. Helpers build an activity and run its main looper, read the
 * fragment in the main container, and tell whether a tab icon carries the primary-colour tint.
 * Tests that change the test API's data restore it in finally blocks, because the API and its data
 * are started once and kept across tests.
 */
package in.daldaza.transightcompasspro.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenedResult;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.TestApi;
import in.daldaza.transightcompasspro.data.pref.PreferenceManager;
import in.daldaza.transightcompasspro.oneSignal.CustomNotificationOpening;
import in.daldaza.transightcompasspro.ui.login.LoginActivity;
import in.daldaza.transightcompasspro.ui.main.alerts.alert_vehicle.AlertVehicleFragment;
import in.daldaza.transightcompasspro.ui.main.dashboard.DashboardFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.NewReportFragment;
import in.daldaza.transightcompasspro.ui.main.reminders.RemindersFragment;
import in.daldaza.transightcompasspro.ui.main.renewals.renewal_vehicle.RenewalVehicleFragment;
import in.daldaza.transightcompasspro.ui.main.reports.ReportFragment;
import in.daldaza.transightcompasspro.ui.main.viewall.ViewAllFragment;

import java.lang.reflect.Constructor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void finishRequests() {
        TestApi.finish();
    }

    @Before
    public void setUp() {
        TestApi.logIn();
    }

    private static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Running the main looper lets the first fragment transaction and other posted work finish
        // before the test reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment shown(MainActivity activity) {
        // Idle first, because a tab click commits its fragment transaction later on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainFragContainer);
    }

    private static boolean tinted(MainActivity activity, android.widget.ImageView icon) {
        int primary = ContextCompat.getColor(activity, R.color.colorPrimary);
        // Equality of PorterDuffColorFilter compares colour and mode, so an icon with any other
        // tint, or none, gives false.
        return new PorterDuffColorFilter(primary, PorterDuff.Mode.SRC_ATOP).equals(icon.getColorFilter());
    }

    @Test
    public void bottomBarPutsEachTabInTheContainerAndTintsItsIcon() {
        MainActivity activity = start(null);
        assertTrue(shown(activity) instanceof DashboardFragment);
        assertTrue(tinted(activity, activity.imageHome));
        // The map tab opens ViewAllFragment; its icon tint is not checked.
        activity.bMap.performClick();
        assertTrue(shown(activity) instanceof ViewAllFragment);
        activity.bReminder.performClick();
        assertTrue(shown(activity) instanceof RemindersFragment);
        assertTrue(tinted(activity, activity.imageReminder));
        activity.bAlerts.performClick();
        assertTrue(shown(activity) instanceof RenewalVehicleFragment);
        assertTrue(tinted(activity, activity.imageAlerts));
        activity.bReports.performClick();
        assertTrue(shown(activity) instanceof NewReportFragment);
        assertTrue(tinted(activity, activity.imageReports));
        // Selecting Reports also clears the tint on Home.
        assertFalse(tinted(activity, activity.imageHome));
        activity.bHome.performClick();
        assertTrue(shown(activity) instanceof DashboardFragment);
    }

    @Test
    public void backFollowsTheParentTable() {
        MainActivity activity = start(null);
        activity.bReports.performClick();
        shown(activity);
        // Calls the trip listener directly, as a tap on a trip would, to put ReportFragment under
        // the Reports tab.
        activity.onTripClickListener();
        assertTrue(shown(activity) instanceof ReportFragment);
        // Each back goes one level up: report to the reports list, reports list to the dashboard
        // with Home tinted, and from the dashboard out of the activity.
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof NewReportFragment);
        assertTrue(tinted(activity, activity.imageReports));
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof DashboardFragment);
        assertTrue(tinted(activity, activity.imageHome));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        MainActivity activity = start(null);
        activity.logout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms logout; the activity then opens login and the stored user
        // id becomes empty.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TestApi.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferenceManager.getInstance().getUserId());
    }

    @Test
    public void aNewerServerVersionAsksForTheUpdate() {
        // root is the live JSON the API answers from, so a change here shows in later requests.
        JsonObject data = TestApi.start().data().root();
        start(null);
        // With a condition already true, await only runs the main looper once before the check
        // that no dialog showed.
        TestApi.await(() -> true);
        assertNull(ShadowDialog.getLatestDialog());

        // Raising the server's version to 1.1 makes a newly started activity show the update
        // dialog; the finally puts 1.0 back.
        data.addProperty("appVersion", "1.1");
        try {
            start(null);
            TestApi.await(() -> ShadowDialog.getLatestDialog() != null);
            assertEquals("Update Available", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        } finally {
            data.addProperty("appVersion", "1.0");
        }
    }

    @Test
    public void aDevicePastTheUserLimitGoesBackToLogin() {
        JsonArray devices = TestApi.start().data().user(1).getAsJsonArray("devices");
        // A deep copy keeps the original list untouched by the adds below, so the finally can put
        // it back.
        JsonArray before = devices.deepCopy();
        // Three more devices, the last with this device's uuid, put user 1 past its limit, and
        // MainActivity sends the user back to login.
        for (String uuid : new String[] {"phone-a", "phone-b", "test-device"}) {
            JsonObject device = new JsonObject();
            device.addProperty("uuid", uuid);
            devices.add(device);
        }
        try {
            MainActivity activity = start(null);
            TestApi.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // add replaces the devices member with the saved copy.
            TestApi.start().data().user(1).add("devices", before);
        }
    }

    /**
     * Builds a OneSignal notification from JSON, passes it to the app's opening handler as an
     * Opened action, and returns the intent the handler started. The alert text decides the
     * screen, and custom carries the notification id.
     */
    private static Intent openNotification(String body) throws Exception {
        Constructor<OSNotification> constructor = OSNotification.class.getDeclaredConstructor(JSONObject.class);
        // The JSON constructor is not public, so reflection is needed to build a notification in a
        // test.
        constructor.setAccessible(true);
        OSNotification notification = constructor.newInstance(new JSONObject()
                .put("alert", body).put("title", "Transight").put("custom", "{\"i\":\"n-1\"}"));
        Application application = RuntimeEnvironment.getApplication();
        new CustomNotificationOpening(application).notificationOpened(new OSNotificationOpenedResult(notification,
                new OSNotificationAction(OSNotificationAction.ActionType.Opened, null)));
        // The handler is given the application, so its started activity is recorded on the
        // application's shadow.
        return shadowOf(application).getNextStartedActivity();
    }

    @Test
    public void openedNotificationsOpenTheirScreens() throws Exception {
        Fragment fragment = shown(start(openNotification("Overspeed Alert")));
        assertTrue(fragment instanceof AlertVehicleFragment);
        // The alert text also picks the fragment's first argument: "Overspeed Alert" gives "Over
        // Speed".
        assertEquals("Over Speed", fragment.getArguments().getString("param1"));

        assertTrue(shown(start(openNotification("RC Renewal"))) instanceof RenewalVehicleFragment);
    }

    @Test
    public void otherExtrasWithoutANotificationOpenTheDashboard() {
        // An extra with no notification data still falls through to the dashboard.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", "login");
        assertTrue(shown(start(intent)) instanceof DashboardFragment);
    }
}
