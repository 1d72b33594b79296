/*
 * Opens the history screen of vehicle 101 and checks the rows its list shows, first for the
 * default period and then after new from and to dates are picked. open sets the fragment field
 * that firstRow and the tests read, so it must run first. pick drives the real DatePickerDialog
 * that a click on a date view shows.
 */
package in.daldaza.transightcompasspro.ui.main.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.TestApi;
import in.daldaza.transightcompasspro.ui.main.MainActivity;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.api.StandInData;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    @After
    public void finishRequests() {
        TestApi.finish();
    }

    private HistoryFragment fragment;

    @Before
    public void setUp() {
        // Login comes before each test builds its activity.
        TestApi.logIn();
    }

    private String firstRow() {
        HistoryViewHolder row = (HistoryViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(0);
        // Gives an empty string while row 0 is not bound yet, so the await conditions simply do
        // not match yet instead of throwing.
        return row == null ? "" : row.statusTv.getText() + " " + row.timeTv.getText() + " "
                + row.durationTv.getText() + " " + row.distanceTv.getText();
    }

    private MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the activity's start-up work finish before the history listener swaps in its
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        activity.onHistoryClickListener("KL07AB1234", "101");
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (HistoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainFragContainer);
        return activity;
    }

    private void pick(TextView dateView, LocalDate day) {
        dateView.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so a LocalDate month of 3 (March) is passed as 2.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String snack(MainActivity activity) {
        TextView snack = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // With no snackbar view, there is no message, which is read as an empty string.
        return snack == null ? "" : snack.getText().toString();
    }

    @Test
    public void listsTheWeeksTripsHaltsAndIdlesThenAnotherPeriod() {
        MainActivity activity = open();
        assertEquals("KL07AB1234", ((TextView) activity.findViewById(R.id.toolbarhead)).getText().toString());

        // Vehicle 101's positions start yesterday at 07:00, halted.
        String yesterday = LocalDate.now().minusDays(1).format(StandInData.DATE);
        // The row reads status, span, duration and distance: a halt from 07:00 to 07:20 gives
        // 00:20 and 0.0 km.
        TestApi.await(() -> firstRow().equals("Halted " + yesterday + " 07:00:00 - " + yesterday + " 07:20:00 00:20 0.0 km"));

        LocalDate today = LocalDate.now();
        pick(fragment.fromTv, today);
        // A start date of today reloads the list, and its first row then falls on today.
        TestApi.await(() -> firstRow().contains(" " + today.format(StandInData.DATE) + " "));
    }

    @Test
    public void aPeriodWithoutPositionsOrEndingBeforeItStartsListsNothing() {
        MainActivity activity = open();
        TestApi.await(() -> fragment.recyclerView.getAdapter().getItemCount() > 0);

        // An end date five days back leaves a period with no positions for this vehicle, so the
        // list empties and the no-data message shows.
        pick(fragment.toTv, LocalDate.now().minusDays(5));
        TestApi.await(() -> fragment.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(activity.getString(R.string.no_data), snack(activity));

        // The start is now today while the end is still five days back, so the period ends before
        // it starts; that shows the error message and the list stays empty.
        pick(fragment.fromTv, LocalDate.now());
        TestApi.await(() -> snack(activity).equals(activity.getString(R.string.some_error)));
        assertEquals(0, fragment.recyclerView.getAdapter().getItemCount());
    }
}
