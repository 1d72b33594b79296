/*
 * Drives MainActivity under Robolectric from the dashboard list into a vehicle's day summary and
 * checks the summary's text. It then follows the route, history and locate buttons and checks that
 * each opened fragment got the vehicle's number and id. Each test logs in and builds its own
 * activity into the activity field, which every helper reads. Each button replaces the summary, so
 * openDetails must run again before the next tap.
 */
package in.daldaza.transightcompasspro.ui.main.dashboard.vehicleDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.TestApi;
import in.daldaza.transightcompasspro.app.AppConstants;
import in.daldaza.transightcompasspro.ui.main.MainActivity;
import in.daldaza.transightcompasspro.ui.main.dashboard.DashboardFragmentTest;
import in.daldaza.transightcompasspro.ui.main.history.HistoryFragment;
import in.daldaza.transightcompasspro.ui.main.locate.LocateFragment;
import in.daldaza.transightcompasspro.ui.main.route.RouteFragment;

import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VehicleDetailsFragmentsTest {

    /**
     * JUnit runs this after each test, whether it passed or failed.
     */
    @After
    public void finishRequests() {
        TestApi.finish();
    }

    /**
     * Set by each test before any helper runs.
     */
    private MainActivity activity;

    /**
     * The fragment now in the main container is how the tests tell which screen is showing.
     */
    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainFragContainer);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the first dashboard row (KL07AB1234, vehicle 101) and waits for its summary. */
    private void openDetails() {
        activity.findViewById(R.id.bHome).performClick();
        // Runs the work the Home click posted, such as its fragment transaction, before the list
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.dashboardListView);
        // Row 0 only has a view holder once the dashboard's data is bound, so the click waits for
        // it.
        TestApi.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waiting on the running-time text, not only on the fragment class, makes sure the
        // summary's answer is shown before the asserts read it.
        TestApi.await(() -> current() instanceof VehicleDetailsFragments && !text(R.id.runningTimeTv).isEmpty());
    }

    private Bundle tap(int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Read after the looper has run the button's transaction, so these are the new fragment's
        // arguments.
        return current().getArguments();
    }

    @Test
    public void rowOpensTheDaySummaryAndItsButtonsOpenThatVehicle() {
        TestApi.logIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openDetails();
        assertEquals("KL07AB1234", text(R.id.toolbarhead));
        assertEquals("Distance today: 29 km", text(R.id.distanceTv));
        assertEquals("Running: 00:39", text(R.id.runningTimeTv));
        assertEquals("Idle: 00:08", text(R.id.idleTimeTv));
        assertEquals("Halted: 01:30", text(R.id.haltTimeTv));
        assertEquals("Top speed: 76 km/h", text(R.id.maxSpeedTv));

        Bundle route = tap(R.id.routeBtn);
        assertTrue(current() instanceof RouteFragment);
        assertEquals("KL07AB1234", route.getString("param1"));
        assertEquals("101", route.getString("param2"));
        // The route screen gets today's date in the server date format as its third argument.
        assertEquals(AppConstants.sdfServerDate.format(new Date()), route.getString("param3"));
        openDetails();
        Bundle history = tap(R.id.historyBtn);
        assertTrue(current() instanceof HistoryFragment);
        assertEquals("KL07AB1234", history.getString("param1"));
        assertEquals("101", history.getString("param2"));
        openDetails();
        tap(R.id.locateBtn);
        assertTrue(current() instanceof LocateFragment);
        // For Locate the number is checked in the toolbar and the id in the arguments.
        assertEquals("KL07AB1234", text(R.id.toolbarhead));
        assertEquals("101", current().getArguments().getString("param2"));
        // Leaving Locate stops its poll, which would otherwise go on into the next test.
        activity.findViewById(R.id.bHome).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dayWithoutPositionsShowsNoSummary() {
        TestApi.logIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens vehicle 105's details straight through the activity's listener, without the
        // dashboard row, passing the distance text "0 km".
        activity.onVehicleDetailsClickListener("105", "KL07EF5678", "0 km");
        TestApi.await(() -> DashboardFragmentTest.shows(activity.getWindow().getDecorView(), "No data available"));
        // The passed "0 km" becomes "Distance today: 0 km", while the running time stays empty
        // because no summary was filled in.
        assertEquals("Distance today: 0 km", text(R.id.distanceTv));
        assertEquals("", text(R.id.runningTimeTv));
    }
}
