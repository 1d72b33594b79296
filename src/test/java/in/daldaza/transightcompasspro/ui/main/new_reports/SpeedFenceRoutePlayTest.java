/*
 * Each test starts from a logged-in activity with the Reports menu open, taps one tile, and checks
 * the list rows, the map of the next screen or the playback controls. A count read from a row's
 * text is compared with the markers or detail rows the next screen shows. awaitRows must follow
 * each load before rows are read, since it both waits for items and gives the list time to lay
 * them out. map only returns a GoogleMap if the getMapAsync callback has run by the time it
 * returns; otherwise it gives null.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.jaredrummler.materialspinner.MaterialSpinner;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.TestApi;
import in.daldaza.transightcompasspro.data.pref.PreferenceManager;
import in.daldaza.transightcompasspro.ui.main.MainActivity;
import in.daldaza.transightcompasspro.ui.main.new_reports.fence_report.FenceReportDetails.FenceReportDetailsFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.fence_report.FenceReportFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.fence_trip.FenceTripFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.fence_trip.fence_trip_details.FenceTripDetailsFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.over_speed_report.over_speed_route.OverSpeedRouteFragment;

import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Reports tab's over-speed, driving-behaviour, fence, fence-trip and route-play screens. */
@RunWith(RobolectricTestRunner.class)
public class SpeedFenceRoutePlayTest {

    @After
    public void finishRequests() {
        TestApi.finish();
    }

    private MainActivity activity;

    @Before
    public void setUp() {
        TestApi.logIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Start-up work runs before the Reports tab is opened, so every test begins on the report
        // menu.
        idle();
        click(R.id.bReports);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        click(activity.findViewById(id));
    }

    /**
     * Running the looper after the click makes sure any fragment transaction it posted has
     * happened before the caller reads the screen.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainFragContainer);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.reportListView);
    }

    /** Waits for the list's rows and lays them out. */
    private int awaitRows() {
        TestApi.await(() -> list().getAdapter().getItemCount() > 0);
        // A tenth of a second of looper time lets the RecyclerView lay out and bind the new rows,
        // so row() finds their view holders.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The count is returned so callers can compare it with a number read off the previous
        // screen.
        return list().getAdapter().getItemCount();
    }

    private ReportListViewHolder row(int position) {
        // Gives null while that position is not laid out.
        return (ReportListViewHolder) list().findViewHolderForAdapterPosition(position);
    }

    private String text(int id) {
        return text((TextView) activity.findViewById(id));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static GoogleMap map(Fragment fragment) {
        // A one-slot array is used because the lambda can only write through a captured,
        // effectively final reference.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        return map[0];
    }

    private void pickDate(int calendar, int daysBack) {
        click(calendar);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysBack);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // No looper run follows the confirm; callers wait on the result instead.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void overSpeedReportOpensTheRouteWithAMarkerPerOverSpeedPoint() {
        click(R.id.overspeed);
        awaitRows();
        ReportListViewHolder row = row(0);
        assertEquals("KL07AB1234", text(row.title));
        // The detail starts with the point count, so a detail of 3 followed by words parses as 3.
        int points = Integer.parseInt(text(row.detail).split(" ")[0]);
        click(row.itemView);
        assertTrue(screen() instanceof OverSpeedRouteFragment);
        GoogleMap map = map(screen());
        // One marker is drawn for each over-speed point, along a single route polyline.
        TestApi.await(() -> map.getMarkers().size() == points);
        assertEquals(1, map.getPolylines().size());
        // The route screen's vehicle picker starts on the row's vehicle.
        assertEquals("KL07AB1234", text(R.id.selectVehicleSpinner));
    }

    @Test
    public void drivingBehaviourShowsEachVehicleOfTheDateAndNoDataForAnEmptyDate() {
        click(R.id.behavior);
        awaitRows();
        assertEquals("KL07AB1234", text(row(0).title));
        // Patterns are used instead of values because the max speed, distance with one decimal,
        // over-limit count and idle hh:mm depend on the data.
        assertTrue(text(row(0).value).matches("Max \\d+ km/h"));
        assertTrue(text(row(0).detail).matches("\\d+\\.\\d km, \\d+ times over the limit, idle \\d\\d:\\d\\d"));
        // Thirty days back has no data, so the list empties and the no-data view shows.
        pickDate(R.id.calender, 30);
        TestApi.await(() -> list().getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void fenceReportListsTheVehiclesOfAFenceAndTheirEntriesAndExits() {
        click(R.id.fence);
        MaterialSpinner fences = activity.findViewById(R.id.fenceSpinner);
        // The items stay null until the fence list has loaded.
        TestApi.await(() -> fences.getItems() != null);
        fences.getListView().performItemClick(null, 1, 0);
        awaitRows();
        ReportListViewHolder row = row(0);
        assertEquals("KL07AB1234", text(row.title));
        // The leading number of the value is the visit count, which must equal the number of rows
        // on the details screen.
        int visits = Integer.parseInt(text(row.value).split(" ")[0]);
        click(row.itemView);
        assertTrue(screen() instanceof FenceReportDetailsFragment);
        assertEquals(visits, awaitRows());
        // Each details row is one visit: the entry is in the title and the exit in the detail.
        assertTrue(text(row(0).title).startsWith("In "));
        assertTrue(text(row(0).detail).startsWith("Out "));
        click(R.id.backbutton);
        // Back opens the report with no fence chosen: the picker, no rows.
        assertTrue(screen() instanceof FenceReportFragment);
        TestApi.await(() -> ((MaterialSpinner) activity.findViewById(R.id.fenceSpinner)).getItems() != null);
        assertEquals("Select a fence", text(R.id.fenceSpinner));
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void fenceTripReportOpensAVehiclesTripsAndGoesBack() {
        click(R.id.fencetrip);
        awaitRows();
        ReportListViewHolder row = row(0);
        assertEquals("KL07AB1234", text(row.title));
        // The leading number of the value is the trip count that the details list must match.
        int trips = Integer.parseInt(text(row.value).split(" ")[0]);
        click(row.itemView);
        assertTrue(screen() instanceof FenceTripDetailsFragment);
        assertEquals(trips, awaitRows());
        // Each trip row names its two ends joined by "to".
        assertTrue(text(row(0).title).matches(".+ to .+"));
        click(R.id.backbutton);
        assertTrue(screen() instanceof FenceTripFragment);
        // The list loads again after back, so the test waits for its rows.
        awaitRows();
    }

    @Test
    public void routePlayMovesTheMarkerAndSeekBarAndShowsNoDataForADateWithoutRoute() {
        click(R.id.rootplay);
        SeekBar seekBar = activity.findViewById(R.id.SeekBar);
        GoogleMap map = map(screen());
        // The seek bar gets a max and one marker is drawn only once the route has loaded.
        TestApi.await(() -> seekBar.getMax() > 0 && map.getMarkers().size() == 1);
        String start = text(R.id.start);
        // While the marker sits at the first point, the location label starts with the start text.
        assertTrue(text(R.id.tv_location).startsWith(start));
        assertNotEquals(start, text(R.id.end));
        LatLng first = map.getMarkers().get(0).getPosition();
        // An icon ("2", the car) that answers after the route, as the icon request's answer stores it.
        TestApi.finish();
        PreferenceManager.getInstance().setVehicleIcon("2");

        click(R.id.play);
        // Five seconds of looper time give a seek bar progress of 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(5, seekBar.getProgress());
        // The moving marker now shows the car icon from the preference set above.
        assertEquals(R.drawable.ic_car_small, map.getMarkers().get(0).getIcon().getResourceId());
        assertNotEquals(first, map.getMarkers().get(0).getPosition());
        assertFalse(text(R.id.tv_location).startsWith(start));

        // Setting the progress to 0 by hand puts the marker back on the first point.
        seekBar.setProgress(0);
        assertEquals(first, map.getMarkers().get(0).getPosition());

        // Route play's date picker is calendarIv, not the toolbar calender used by the other
        // reports.
        pickDate(R.id.calendarIv, 30);
        // A day with no route resets the seek bar max to 0, clears the markers and shows the
        // no-data snackbar.
        TestApi.await(() -> seekBar.getMax() == 0);
        assertTrue(map.getMarkers().isEmpty());
        assertEquals(activity.getString(R.string.no_data),
                text(com.google.android.material.R.id.snackbar_text));
    }
}
