/*
 * Walks MainActivity's Reports menu, checking that each tile opens its own report fragment and
 * that the trip, fleet, halt and idle reports show the expected rows for a chosen date. Every
 * action goes through click, which runs the main looper. Report loads go through awaitAnswer,
 * which waits for the progress bar to be hidden. pick drives the toolbar calendar's
 * DatePickerDialog, and day builds the matching date text. setUp gives each test a fresh,
 * logged-in activity.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.TestApi;
import in.daldaza.transightcompasspro.app.AppConstants;
import in.daldaza.transightcompasspro.ui.main.MainActivity;
import in.daldaza.transightcompasspro.ui.main.new_reports.driving_behavior.DrivingBehaviorFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.fence_report.FenceReportFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.fence_trip.FenceTripFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.fleet_reports.Fleet_ReportFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.halt_report.HaltReportFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.halt_report.halt_report_details.HaltReportDetailsFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.idleReport.IdelReportDetails.IdleReportDetailsFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.idleReport.IdelRepotFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.over_speed_report.OverSpeedReportFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.route_play.RoutePlayFragment;
import in.daldaza.transightcompasspro.ui.main.reminders.RemindersFragment;
import in.daldaza.transightcompasspro.ui.main.reports.ReportFragment;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @After
    public void finishRequests() {
        TestApi.finish();
    }

    private MainActivity activity;

    @Before
    public void setUp() {
        TestApi.logIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Start-up work is run before a test touches the bottom bar.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuOpensEachReport() {
        // tiles and screens are parallel arrays: tile i must open screens[i], so both keep the
        // same order and length.
        int[] tiles = {R.id.trip, R.id.fleet, R.id.halt, R.id.idle, R.id.overspeed, R.id.behavior, R.id.fence,
                R.id.fencetrip, R.id.rootplay, R.id.subscription};
        Class<?>[] screens = {ReportFragment.class, Fleet_ReportFragment.class, HaltReportFragment.class,
                IdelRepotFragment.class, OverSpeedReportFragment.class, DrivingBehaviorFragment.class,
                FenceReportFragment.class, FenceTripFragment.class, RoutePlayFragment.class, RemindersFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            // The menu is opened again each round, since the previous tile replaced it with a
            // report.
            click(R.id.bReports);
            click(tiles[i]);
            assertEquals(screens[i], screen().getClass());
        }
    }

    @Test
    public void tripReportOfADate() {
        open(R.id.trip);
        // The trip report starts on today's date.
        assertEquals(day(0), text(R.id.reportDate));
        assertEquals("KL07AB1234", row(0, R.id.rowTitle));
        // Only the time span at the start of the detail is checked.
        assertTrue(row(0, R.id.rowDetail).startsWith("07:40 to 08:05, "));
        // Yesterday's first trip starts earlier, from 07:20 to 07:36.
        pick(1);
        assertEquals(day(1), text(R.id.reportDate));
        assertTrue(row(0, R.id.rowDetail).startsWith("07:20 to 07:36, "));
        // Two days back has no trips, so the no-data view shows and the list is empty.
        pick(2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nodata).getVisibility());
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void fleetReport() {
        open(R.id.fleet);
        assertEquals("KL07AB1234", row(0, R.id.rowTitle));
        // The fleet row ends with this vehicle's day totals: 00:39 running, 00:08 idle and 01:30
        // halted, the same as its dashboard summary.
        assertTrue(row(0, R.id.rowDetail).endsWith("Running 00:39 h, idle 00:08 h, halted 01:30 h"));
    }

    @Test
    public void haltReportOpensAVehicleAndComesBackToTheDate() {
        // KL07AB1234's first halt yesterday ran from 07:00 to 07:20, which is 00:20 h.
        stopsOfAVehicle(R.id.halt, HaltReportDetailsFragment.class, "KL07AB1234", "07:00 to 07:20 (00:20 h)");
        // After back, the halt list is the current screen again.
        assertEquals(HaltReportFragment.class, screen().getClass());
    }

    @Test
    public void idleReportOpensAVehicleAndComesBackToTheDate() {
        // The idle report's first vehicle yesterday is KL07DE4567, idle from 11:13 to 11:22, which
        // is 00:09 h.
        stopsOfAVehicle(R.id.idle, IdleReportDetailsFragment.class, "KL07DE4567", "11:13 to 11:22 (00:09 h)");
        assertEquals(IdelRepotFragment.class, screen().getClass());
    }

    /** Yesterday's list, its first vehicle's details, then back to yesterday's list. */
    private void stopsOfAVehicle(int tile, Class<?> details, String vehicle, String firstStop) {
        open(tile);
        pick(1);
        assertEquals(vehicle, row(0, R.id.rowTitle));
        // getChildAt(0) is the first laid-out row, which is adapter position 0 while the list is
        // unscrolled.
        list().getChildAt(0).performClick();
        awaitAnswer();
        assertEquals(details, screen().getClass());
        // The details screen hides the toolbar calendar, so its date cannot be changed there.
        assertEquals(View.GONE, activity.findViewById(R.id.calender).getVisibility());
        assertEquals(firstStop, row(0, R.id.rowTitle));
        click(R.id.backbutton);
        awaitAnswer();
        // Back restores yesterday's list, not today's, so the date picked earlier is kept.
        assertEquals(day(1), text(R.id.reportDate));
        assertEquals(vehicle, row(0, R.id.rowTitle));
    }

    private void open(int tile) {
        click(R.id.bReports);
        click(tile);
        awaitAnswer();
        // Every report opened here shows the toolbar calendar.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.calender).getVisibility());
    }

    /** Picks the date daysAgo from the toolbar's calendar icon. */
    private void pick(int daysAgo) {
        click(R.id.calender);
        Calendar date = Calendar.getInstance();
        // A negative add rolls the month and year as needed, so one day back from the 1st of a
        // month gives the last day of the previous month.
        date.add(Calendar.DAY_OF_MONTH, -daysAgo);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is already zero-based, as updateDate expects, so no shift is needed.
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitAnswer();
    }

    private static String day(int daysAgo) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // Uses the same server date format that the report date view is compared against.
        return AppConstants.sdfServerDate.format(date.getTime());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the last action posted, then waits for the report's answer to be shown. */
    private void awaitAnswer() {
        shadowOf(Looper.getMainLooper()).idle();
        // The progress bar going back to GONE is taken as the sign that the report's answer has
        // been shown.
        TestApi.await(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainFragContainer);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.reportListView);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String row(int position, int id) {
        // position counts laid-out children, not adapter items.
        return ((TextView) list().getChildAt(position).findViewById(id)).getText().toString();
    }
}
