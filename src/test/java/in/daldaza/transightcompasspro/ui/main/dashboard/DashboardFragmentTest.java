/*
 * Tests the dashboard list inside MainActivity against the test API's vehicle data: row binding
 * and status counts, status filters, paging by scroll, swipe refresh, renaming, icon choice and
 * the locate button. open stores the user id, builds the activity and waits for the first page.
 * row binds a fresh holder through the adapter, so any index can be read whether or not it is on
 * screen. The swipe listener is pulled out by reflection and called, and each test ends with the
 * after hook draining running calls.
 */
package in.daldaza.transightcompasspro.ui.main.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.TestApi;
import in.daldaza.transightcompasspro.app.AppConstants;
import in.daldaza.transightcompasspro.data.pref.PreferenceManager;
import in.daldaza.transightcompasspro.data.remote.ServiceGenerator;
import in.daldaza.transightcompasspro.ui.main.MainActivity;
import in.daldaza.transightcompasspro.ui.main.locate.LocateFragment;

import java.lang.reflect.Field;
import java.util.Date;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The dashboard as MainActivity opens it: user 1 (7 vehicles) or user 4 (101, none reporting). */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    @After
    public void finishRequests() {
        TestApi.finish();
    }

    private MainActivity activity;
    private DashboardFragment dashboard;

    @Before
    public void setUp() {
        TestApi.logIn();
    }

    private void open(String userId) {
        // The stored user id decides whose vehicles the dashboard asks for, so it must be set
        // before the activity is built.
        PreferenceManager.getInstance().setUserId(userId);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dashboard is the first fragment MainActivity puts in the container.
        dashboard = (DashboardFragment) current();
        // Waits for the first page; before it arrives the list is empty.
        TestApi.await(() -> dashboard.presenter.getItemCount() > 0);
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainFragContainer);
    }

    /** Row i as the list binds it. */
    private DashboardViewHolder row(int i) {
        DashboardAdapter adapter = (DashboardAdapter) dashboard.dashboardListView.getAdapter();
        // View type 0 is passed. The holder is never attached to the list, so binding it reads the
        // adapter's data at i even for rows scrolled out of view.
        DashboardViewHolder holder = adapter.createViewHolder(dashboard.dashboardListView, 0);
        adapter.bindViewHolder(holder, i);
        return holder;
    }

    private String name(int i) {
        return row(i).vehicleNameTv.getText().toString();
    }

    private void click(View view) {
        view.performClick();
        // Idling runs the work the click posted, including ButterKnife's re-enable, before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a TextView under view shows the text (snackbar messages). */
    public static boolean shows(View view, String text) {
        // Depth-first search over the view tree that stops at the first TextView whose whole text
        // matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void listShowsEachVehicleAndTheCounts() {
        open("1");
        // The status counts are set separately from the list, so the test waits until the idle
        // count has text.
        TestApi.await(() -> dashboard.idlingTv.getText().length() > 0);
        assertEquals(7, dashboard.presenter.getItemCount());
        DashboardViewHolder running = row(0);
        assertEquals("KL07AB1234", running.vehicleNameTv.getText().toString());
        assertEquals("Running", running.vehicleStatusTv.getText().toString());
        assertEquals(R.drawable.round_green, shadowOf(running.statusView.getBackground()).getCreatedFromResId());
        assertEquals("29 km", running.distanceTv.getText().toString());
        assertEquals("33 km/h", running.speedTv.getText().toString());
        // The date view shows today's date in the app's short format, and the time goes in its own
        // view starting with a comma.
        assertEquals(AppConstants.sdfViewSmonDate.format(new Date()), running.dateTv.getText().toString());
        assertEquals(", 09:17", running.timeTv.getText().toString());
        assertEquals("MG Road, Ernakulam", running.addressTv.getText().toString());
        // Row 4 has no data: it gets the halted gradient and a distance of 0 km.
        DashboardViewHolder disconnected = row(4);
        assertEquals("No data", disconnected.vehicleStatusTv.getText().toString());
        assertEquals(R.drawable.halted_gradient, shadowOf(disconnected.statusView.getBackground()).getCreatedFromResId());
        assertEquals("0 km", disconnected.distanceTv.getText().toString());
        // Of the seven vehicles, two each are running, halted and idle.
        assertEquals("2", dashboard.runningTv.getText().toString());
        assertEquals("2", dashboard.haltedTv.getText().toString());
        assertEquals("2", dashboard.idlingTv.getText().toString());
    }

    @Test
    public void filtersListOnlyThatStatusAndNoViewWhenNone() {
        open("1");
        // Each status tap reloads the list with only that status. Later waits check a name as well
        // as the count of two, since the previous filter also left two rows.
        click(dashboard.haltedLayout);
        TestApi.await(() -> dashboard.presenter.getItemCount() == 2);
        assertEquals("KL07BC2345", name(0));
        assertEquals("KL07FG6789", name(1));
        assertEquals("Halted", row(1).vehicleStatusTv.getText().toString());
        click(dashboard.idlingLayout);
        TestApi.await(() -> dashboard.presenter.getItemCount() == 2 && name(0).equals("KL07CD3456"));
        assertEquals("Idle", row(1).vehicleStatusTv.getText().toString());
        click(dashboard.runningLayout);
        TestApi.await(() -> dashboard.presenter.getItemCount() == 2 && name(1).equals("KL07DE4567"));
        // See all brings back all seven rows and keeps the empty view hidden.
        click(dashboard.seeAllLayout);
        TestApi.await(() -> dashboard.presenter.getItemCount() == 7);
        assertEquals(View.GONE, dashboard.noView.getVisibility());

        // User 4 has no running vehicles, so that filter leaves nothing: the empty view shows and
        // the list is hidden.
        open("4");
        click(dashboard.runningLayout);
        TestApi.await(() -> dashboard.noView.getVisibility() == View.VISIBLE);
        assertEquals(0, dashboard.presenter.getItemCount());
        assertEquals(View.GONE, dashboard.dashboardListView.getVisibility());
    }

    @Test
    public void scrollLoadsNextPageAndSwipeReloadsFirst() throws Exception {
        open("4");
        assertEquals(101, dashboard.presenter.getItemCount());
        assertFalse(dashboard.presenter.isLastPage());
        // Scrolling to the last index asks for the next page; the wait ends when the presenter
        // marks the last page.
        dashboard.dashboardListView.scrollToPosition(100);
        TestApi.await(() -> dashboard.presenter.isLastPage());
        assertEquals(101, dashboard.presenter.getItemCount());
        assertEquals("KL01F501", name(100));

        // SwipeRefreshLayout keeps its listener in a private field, so reflection reaches it to
        // run a refresh without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is turned on first, as a pull would, so the test can check the fragment turns
        // it off.
        dashboard.swipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(dashboard.swipeRefreshLayout)).onRefresh();
        // The refresh empties the list at once, before the first page comes back.
        assertEquals(0, dashboard.presenter.getItemCount());
        TestApi.await(() -> dashboard.presenter.getItemCount() == 101);
        // After the reload, paging starts over: not the last page, and the spinner is off.
        assertFalse(dashboard.presenter.isLastPage());
        assertFalse(dashboard.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void aPageFailedForWantOfNetworkLoadsOnTheNextScroll() {
        open("4");
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network the page request fails at once without being sent.
        shadowOf(manager).setActiveNetworkInfo(null);
        dashboard.dashboardListView.scrollToPosition(100);
        shadowOf(Looper.getMainLooper()).idle();
        // The failed page must leave the presenter not loading, so a later scroll can ask for it
        // again.
        assertFalse(dashboard.presenter.isLoading());

        shadowOf(manager).setActiveNetworkInfo(network);
        // Scrolling back to the top and then to the end gives the scroll listener a new approach
        // to the end of the list.
        dashboard.dashboardListView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.dashboardListView.scrollToPosition(100);
        TestApi.await(() -> dashboard.presenter.isLastPage());
        assertEquals("KL01F501", name(100));
    }

    @Test
    public void swipeWhileTheNextPageLoadsDropsThatPage() throws Exception {
        open("4");
        dashboard.dashboardListView.scrollToPosition(100);
        shadowOf(Looper.getMainLooper()).idle();
        // The next page's request is now running.
        assertTrue(dashboard.presenter.isLoading());
        // The page's answer waits on the main looper.
        Dispatcher dispatcher = ((OkHttpClient) ServiceGenerator.getRetrofit().callFactory()).dispatcher();
        // Sleeping instead of running the looper lets the answer arrive while its callback stays
        // unrun, so the refresh below overtakes it.
        while (dispatcher.runningCallsCount() > 0) {
            Thread.sleep(10);
        }
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(dashboard.swipeRefreshLayout)).onRefresh();
        // Waiting for more than one row runs the refresh and the queued old page together. The
        // result is just the first page again, 101 rows from KL01F401 and not the last page, so
        // the old page was not added.
        TestApi.await(() -> dashboard.presenter.getItemCount() > 1);
        assertEquals(101, dashboard.presenter.getItemCount());
        assertEquals("KL01F401", name(0));
        assertFalse(dashboard.presenter.isLastPage());
    }

    @Test
    public void renameShowsTheNewNumber() {
        open("4");
        // The edit button opens an alert dialog with the vehicle's current number filled in.
        click(row(0).editname);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText nameEt = dialog.findViewById(R.id.vehicleNameEt);
        assertEquals("KL01F401", nameEt.getText().toString());
        nameEt.setText("KL01RENAMED");
        // The positive button sends the rename; the wait ends once row 0 binds the new number.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        TestApi.await(() -> name(0).equals("KL01RENAMED"));
    }

    @Test
    public void choosingAnIconStoresItAndReloads() {
        open("4");
        click(row(1).editname);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Tapping the third choice in the icon row closes the dialog, reports success and reloads
        // the list.
        click(((LinearLayout) dialog.findViewById(R.id.iconLayout)).getChildAt(2));
        TestApi.await(() -> !dialog.isShowing() && dashboard.presenter.getItemCount() == 101);
        assertTrue(shows(activity.getWindow().getDecorView(), "Added Successfully"));
        // The stored icon is read back from the API's own data for the vehicle behind row 1, not
        // from the screen.
        assertEquals("3", TestApi.start().data().vehicle(402).get("icon").getAsString());
    }

    @Test
    public void rowLocateOpensLocateForThatVehicle() {
        open("1");
        // The row's locate button replaces the dashboard with LocateFragment, passing the vehicle
        // number and its id and putting the number in the toolbar.
        click(row(1).locateFab);
        assertTrue(current() instanceof LocateFragment);
        assertEquals("KL07BC2345", current().getArguments().getString("param1"));
        assertEquals("102", current().getArguments().getString("param2"));
        assertEquals("KL07BC2345", ((TextView) activity.findViewById(R.id.toolbarhead)).getText().toString());
        // Leaving Locate stops its poll, which would otherwise go on into the next test.
        click(activity.findViewById(R.id.bHome));
    }
}
