/*
 * Opens the route screen for vehicle 101 from MainActivity and captures the GoogleMap its map
 * fragment hands out. It then checks what the fragment draws against the positions the test API
 * data holds for that day. Each date change goes through the fragment's DatePickerDialog and is
 * awaited rather than asserted at once.
 */
package in.daldaza.transightcompasspro.ui.main.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.TestApi;
import in.daldaza.transightcompasspro.ui.main.MainActivity;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.api.StandInData;

@RunWith(RobolectricTestRunner.class)
public class RouteFragmentTest {

    @After
    public void finishRequests() {
        TestApi.finish();
    }

    private GoogleMap map;
    private RouteFragment fragment;

    @Before
    public void setUp() {
        TestApi.logIn();
    }

    private static LatLng at(JsonObject position) {
        // Reads the lat and lng fields of a position object as doubles; a missing field throws.
        return new LatLng(position.get("lat").getAsDouble(), position.get("lng").getAsDouble());
    }

    /** The map shows vehicle 101's positions that day, with start and end markers. */
    private boolean drawn(LocalDate day) {
        // The expected route is one polyline with one point per position, plus exactly two
        // markers: the first at the day's first position and the second at its last. Any other
        // count gives false, and the wait keeps going.
        List<JsonObject> positions = TestApi.start().data().positions(101, day.format(StandInData.DATE));
        return map.getPolylines().size() == 1 && map.getPolylines().get(0).getPoints().size() == positions.size()
                && map.getMarkers().size() == 2
                && map.getMarkers().get(0).getPosition().equals(at(positions.get(0)))
                && map.getMarkers().get(1).getPosition().equals(at(positions.get(positions.size() - 1)));
    }

    private void pick(LocalDate day) {
        // calendarIv opens the picker, and the latest dialog is the one it has just shown.
        fragment.calendarIv.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based while LocalDate's are 1-based, so March (3) is
        // passed as 2.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Pressing the positive button hands the date to the fragment, and idling runs what it
        // posts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawsTheDaysRouteAndReloadsOnAnotherDate() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Opens the route screen for the vehicle number shown and the id 101 that drawn looks up.
        activity.onRouteClickListener("KL07AB1234", "101");
        shadowOf(Looper.getMainLooper()).idle();
        // The map arrives through getMapAsync, and the callback stores it in map, which drawn
        // reads.
        fragment = (RouteFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainFragContainer);
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);

        // Today's route must be drawn first, with the detail layout shown.
        TestApi.await(() -> drawn(LocalDate.now()));
        assertEquals(View.VISIBLE, fragment.detailLayout.getVisibility());
        String texts = fragment.timeTv.getText() + " " + fragment.distanceTv.getText() + " " + fragment.haltTv.getText();
        // Expects time as hh:mm, distance with one decimal and km, and halt as hh:mm, e.g. 01:25
        // 12.3 km 00:40. The joined text is the failure message.
        assertTrue(texts, texts.matches("\\d\\d:\\d\\d \\d+\\.\\d km \\d\\d:\\d\\d"));
        // The vehicle field fills in on its own schedule, so it is awaited separately.
        TestApi.await(() -> "KL07AB1234".contentEquals(fragment.selectVehicleSpinner.getText()));

        // Yesterday must redraw with that day's positions. drawn allows only one polyline, so
        // today's route must be gone.
        pick(LocalDate.now().minusDays(1));
        TestApi.await(() -> drawn(LocalDate.now().minusDays(1)));

        // No positions that day: no_data, and the route and texts go.
        pick(LocalDate.now().minusDays(20));
        // Waiting for the detail layout to go GONE marks the empty answer as handled before the
        // map and texts are checked.
        TestApi.await(() -> fragment.detailLayout.getVisibility() == View.GONE);
        assertTrue(map.getPolylines().isEmpty() && map.getMarkers().isEmpty());
        assertEquals("", fragment.distanceTv.getText().toString());
        // The snackbar's text view is found by the Material library's id.
        assertEquals(activity.getString(R.string.no_data),
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }
}
