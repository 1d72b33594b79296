/*
 * Tests the Reminders tab along two paths. One goes from the document vehicles to their renewal
 * dates. The other goes from alert types to vehicles to single alerts. It also covers swipe
 * refresh, lists rebuilt after their view was gone, and paging that must not ask for another page
 * while one is still out. setUp logs in, builds MainActivity and opens the tab. list waits until a
 * list has enough items and a bound first row before anything reads it. Tests that grow the shared
 * JSON data remove the same counts in a finally, and both the changes and the scroll checks hold
 * that data object's lock.
 */
package in.daldaza.transightcompasspro.ui.main.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.TestApi;
import in.daldaza.transightcompasspro.data.remote.ServiceGenerator;
import in.daldaza.transightcompasspro.ui.main.MainActivity;
import in.daldaza.transightcompasspro.ui.main.alerts.AlertTypes.AlertTypeFragment;
import in.daldaza.transightcompasspro.ui.main.alerts.alert_details.AlertDetailsFragment;
import in.daldaza.transightcompasspro.ui.main.alerts.alert_vehicle.AlertVehicleFragment;
import in.daldaza.transightcompasspro.ui.main.reminders.subscription_vehicle.VehicleFragment;
import in.daldaza.transightcompasspro.ui.main.reminders.subscriptiondate.SubscriptionDateFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.LocalDate;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    @After
    public void finishRequests() {
        TestApi.finish();
    }

    private MainActivity activity;

    @Before
    public void setUp() {
        TestApi.logIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.bReminder));
    }

    private void click(View view) {
        // Running the looper before the click too lets queued work, such as a pending transaction,
        // settle so the click lands on the current screen.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainFragContainer);
    }

    private RecyclerView list(int id, int rows) {
        // Looks inside the current fragment's view, since several screens use the same list id,
        // such as reportListView.
        RecyclerView list = screen().getView().findViewById(id);
        // Waits for at least rows items, and for row 0 to be laid out so text and background can
        // read it.
        TestApi.await(() -> list.getAdapter().getItemCount() >= rows && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    private String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private int background(RecyclerView list, int row) {
        // The cast expects each row background to be a plain ColorDrawable.
        return ((ColorDrawable) list.findViewHolderForAdapterPosition(row).itemView.getBackground()).getColor();
    }

    /**
     * A swipe: the layout's own refresh listener, as its pull gesture calls it (the gesture ends
     * in a view animation, which this host does not run).
     */
    private void swipe() throws ReflectiveOperationException {
        SwipeRefreshLayout layout = screen().getView().findViewById(R.id.swipe_refresh_layout);
        // mListener is read by reflection because SwipeRefreshLayout has no getter for its refresh
        // listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The refreshing flag is set before onRefresh, so the wait below checks that the screen
        // clears it itself once its reload ends.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        TestApi.await(() -> !layout.isRefreshing());
    }

    /**
     * Builds the screen's view again, as a return from the back stack does, after the answer the
     * first view asked for came while the view was gone; no error shows for that answer.
     */
    private void rebuild() {
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Pending transactions run first, so screen() is the fragment the earlier click opened.
        fragments.executePendingTransactions();
        Fragment screen = screen();
        // Detaching destroys the view; the finish that follows lets the first view's request
        // complete while no view exists.
        fragments.beginTransaction().detach(screen).commitNow();
        TestApi.finish();
        assertNull(activity.findViewById(com.google.android.material.R.id.snackbar_text));
        // Re-attaching builds a new view, which asks for its data again.
        fragments.beginTransaction().attach(screen).commitNow();
        TestApi.finish();
    }

    /**
     * Adds count copies of the data list's first item, the copies' key numbered from 1000; the
     * finally of the test takes them off again.
     */
    private static void addCopies(String name, int count, String key) {
        // The named array is changed in place, so every later request sees the copies until they
        // are removed.
        JsonArray items = TestApi.start().data().root().getAsJsonArray(name);
        synchronized (TestApi.start().data()) {
            for (int i = 0; i < count; i++) {
                // deepCopy gives each copy its own object, so setting its key leaves item 0
                // unchanged.
                JsonObject copy = items.get(0).getAsJsonObject().deepCopy();
                // With a count of 3, the copies get keys 1000, 1001 and 1002.
                copy.addProperty(key, 1000 + i);
                items.add(copy);
            }
        }
    }

    private static void removeCopies(String name, int count) {
        JsonArray items = TestApi.start().data().root().getAsJsonArray(name);
        synchronized (TestApi.start().data()) {
            for (int i = 0; i < count; i++) {
                // Removes from the end, where addCopies appended, so count must not exceed the
                // copies added.
                items.remove(items.size() - 1);
            }
        }
    }

    /**
     * Scrolls to the list's end twice while a next page is out (the stand-in answers none while
     * the test holds its data) and gives how many requests are out.
     */
    private int requestsOnTwoScrolls(RecyclerView list) {
        // The dispatcher of the OkHttp client behind the app's Retrofit counts calls in flight.
        Dispatcher calls = ((OkHttpClient) ServiceGenerator.getRetrofit().callFactory()).dispatcher();
        synchronized (TestApi.start().data()) {
            // The long scroll reaches the end and asks for the next page; the small scroll back
            // fires the scroll listener again while that page is still out.
            list.scrollBy(0, 100_000);
            list.scrollBy(0, -1);
            // The count is read while the lock is still held, so the page request cannot have
            // finished yet.
            return calls.runningCallsCount();
        }
    }

    @Test
    public void documentsListVehiclesThenTheirDates() {
        click(activity.findViewById(R.id.vehicledocuments));
        assertTrue(screen() instanceof VehicleFragment);
        // Six vehicles are expected on the first page.
        RecyclerView vehicles = list(R.id.reportListView, 6);
        // Soonest renewal first: vehicle 105's insurance, ten days overdue.
        String due = LocalDate.now().minusDays(10).toString();
        assertEquals("KL07EF5678", text(vehicles, 0, R.id.vehiclenumber));
        assertEquals(due, text(vehicles, 0, R.id.date));
        // Opening that vehicle lists its dates, starting with the same overdue insurance renewal.
        click(vehicles.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(screen() instanceof SubscriptionDateFragment);
        RecyclerView dates = list(R.id.reportListView, 1);
        assertEquals("Insurance Renewal", text(dates, 0, R.id.name));
        assertEquals(due, text(dates, 0, R.id.date));
        // The toolbar shows the opened vehicle's number.
        assertEquals("KL07EF5678", ((TextView) activity.findViewById(R.id.toolbarhead)).getText().toString());
        click(activity.findViewById(R.id.backbutton));
        assertTrue(screen() instanceof VehicleFragment);
        click(activity.findViewById(R.id.backbutton));
        // Two backs return from dates to vehicles and then to the Reminders menu.
        assertTrue(screen() instanceof RemindersFragment);
        // The cart listener VehicleFragment put on the shared icon left with it.
        assertFalse(activity.findViewById(R.id.calender).hasOnClickListeners());
    }

    @Test
    public void alertsStepFromTypesToVehiclesToAlertsAndBack() throws ReflectiveOperationException {
        click(activity.findViewById(R.id.vehiclesubscription));
        assertTrue(screen() instanceof AlertTypeFragment);
        RecyclerView types = list(R.id.reportListView, 4);
        assertEquals("Over Speed", text(types, 0, R.id.emergencyalert));
        // The first type, Over Speed, counts 27 alerts.
        assertEquals("27", text(types, 0, R.id.emergencycount));
        swipe();
        // A refresh must replace the four types, not add to them.
        assertEquals(4, types.getAdapter().getItemCount());
        click(types.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(screen() instanceof AlertVehicleFragment);
        RecyclerView vehicles = list(R.id.recyclrview, 3);
        // Row 1 of the vehicles list is KL07AB1234, with 17 over-speed alerts.
        assertEquals("KL07AB1234", text(vehicles, 1, R.id.vehiclenumber));
        assertEquals("17", text(vehicles, 1, R.id.count));
        click(vehicles.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(screen() instanceof AlertDetailsFragment);
        // A page of ten, newest first, and the placeholder of the next page.
        RecyclerView alerts = list(R.id.reportListView, 11);
        assertEquals("Over speed 65 km/h", text(alerts, 0, R.id.message));
        // Rows alternate backgrounds: grey at position 0 and white at position 1.
        assertEquals(activity.getColor(R.color.colorGreyBackground), background(alerts, 0));
        assertEquals(activity.getColor(R.color.colorWhite), background(alerts, 1));
        alerts.scrollBy(0, 10_000);
        // Scrolling to the end loads page two: KL07AB1234's 17 alerts, 10 plus 7, fill 17 rows and
        // the placeholder goes away.
        TestApi.await(() -> alerts.getAdapter().getItemCount() == 17);
        swipe();
        // The refresh goes back to the first page: ten alerts and the placeholder make 11.
        assertEquals(11, alerts.getAdapter().getItemCount());
        click(activity.findViewById(R.id.backbutton));
        assertTrue(screen() instanceof AlertVehicleFragment);
        click(activity.findViewById(R.id.backbutton));
        assertTrue(screen() instanceof AlertTypeFragment);
        click(activity.findViewById(R.id.backbutton));
        assertTrue(screen() instanceof RemindersFragment);
    }

    @Test
    public void listsBuiltAgainShowTheirRowsOnce() {
        // Six vehicles and the next page's placeholder, not the first page twice.
        activity.findViewById(R.id.vehicledocuments).performClick();
        // rebuild runs before the first answer is shown, so the new view must not add the same
        // page a second time.
        rebuild();
        assertEquals(7, list(R.id.reportListView, 7).getAdapter().getItemCount());
        click(activity.findViewById(R.id.backbutton));
        click(activity.findViewById(R.id.vehiclesubscription));
        // performClick without click's looper runs lets rebuild detach while the alert vehicles'
        // request is still out.
        list(R.id.reportListView, 4).findViewHolderForAdapterPosition(0).itemView.performClick();
        rebuild();
        RecyclerView vehicles = list(R.id.recyclrview, 3);
        // Three vehicles fit in one page, so no placeholder follows them.
        assertEquals(3, vehicles.getAdapter().getItemCount());
        vehicles.findViewHolderForAdapterPosition(1).itemView.performClick();
        rebuild();
        assertEquals(11, list(R.id.reportListView, 11).getAdapter().getItemCount());
    }

    @Test
    public void aScrollWhileDocumentsLoadAsksForNoOtherPage() {
        // Six more vehicles with a renewal due make 13, three pages of six.
        addCopies("vehicles", 6, "id");
        addCopies("documents", 6, "vehicleId");
        try {
            click(activity.findViewById(R.id.vehicledocuments));
            // Only the second page's request may be out; the second scroll must not add a third.
            assertEquals(1, requestsOnTwoScrolls(list(R.id.reportListView, 7)));
            // Lets the held page request finish before the data is restored in the finally.
            TestApi.finish();
        } finally {
            removeCopies("vehicles", 6);
            removeCopies("documents", 6);
        }
    }

    @Test
    public void aScrollWhileAlertsLoadAsksForNoOtherPage() {
        // 200 more vehicles with an over-speed alert make 203, three pages of 100.
        addCopies("vehicles", 200, "id");
        addCopies("alerts", 200, "vehicleId");
        // Four more over-speed alerts of KL07AB1234 make 21, three pages of ten.
        addCopies("alerts", 4, "id");
        try {
            click(activity.findViewById(R.id.vehiclesubscription));
            click(list(R.id.reportListView, 4).findViewHolderForAdapterPosition(0).itemView);
            // 101 items are a page of 100 vehicles and the placeholder.
            RecyclerView vehicles = list(R.id.recyclrview, 101);
            assertEquals(1, requestsOnTwoScrolls(vehicles));
            TestApi.finish();
            // Scrolling back to the top puts row 1, KL07AB1234, in view again for the click.
            vehicles.scrollToPosition(0);
            click(list(R.id.recyclrview, 101).findViewHolderForAdapterPosition(1).itemView);
            // The alerts list holds ten alerts and the placeholder, and again two scrolls may
            // leave only one request out.
            assertEquals(1, requestsOnTwoScrolls(list(R.id.reportListView, 11)));
            TestApi.finish();
        } finally {
            removeCopies("vehicles", 200);
            // 204 covers both alert additions, 200 and 4, which were all appended to the end of
            // the same array.
            removeCopies("alerts", 204);
        }
    }

    @Test
    public void aTypeWithNoAlertsShowsNoData() {
        click(activity.findViewById(R.id.vehiclesubscription));
        RecyclerView types = list(R.id.reportListView, 4);
        // Row 3 is the Emergency type, with a count of 0.
        assertEquals("Emergency", text(types, 3, R.id.emergencyalert));
        assertEquals("0", text(types, 3, R.id.emergencycount));
        click(types.findViewHolderForAdapterPosition(3).itemView);
        TextView nodata = screen().getView().findViewById(R.id.nodata);
        // Opening a type with no alerts shows the no-data view.
        TestApi.await(() -> nodata.getVisibility() == View.VISIBLE);
    }
}
