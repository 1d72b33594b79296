/*
 * Checks the live locate screen: vehicle 101's marker, speed, time and ignition, then a switch to
 * another vehicle through the vehicle picker and a change of map type. It also checks that an
 * answer for a vehicle no longer chosen is not drawn. open fills the map field through the
 * getMapAsync callback, and shows reads it to compare the one marker with the data's latest
 * position. Each test ends by taking the activity through pause, stop and destroy so the screen's
 * repeating requests end with it.
 */
package in.daldaza.transightcompasspro.ui.main.locate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.TestApi;
import in.daldaza.transightcompasspro.app.AppConstants;
import in.daldaza.transightcompasspro.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.api.StandInData;

@RunWith(RobolectricTestRunner.class)
public class LocateFragmentTest {

    @After
    public void finishRequests() {
        TestApi.finish();
    }

    private GoogleMap map;

    @Before
    public void setUp() {
        TestApi.logIn();
    }

    /**
     * Builds the expected marker position from a JSON position's lat and lng fields.
     */
    private static LatLng at(JsonObject position) {
        return new LatLng(position.get("lat").getAsDouble(), position.get("lng").getAsDouble());
    }

    /** True when the map's one marker is the vehicle's latest position with this icon. */
    private boolean shows(int vehicleId, int icon) {
        // Exactly one marker is expected; none or several keeps the wait going.
        if (map.getMarkers().size() != 1) {
            return false;
        }
        Marker marker = map.getMarkers().get(0);
        // Both the position and the icon resource must match the vehicle's latest data.
        return marker.getPosition().equals(at(TestApi.start().data().latest(vehicleId)))
                && marker.getIcon().getResourceId() == icon;
    }

    /** Opens the locate screen of vehicle 101 and waits for its marker. */
    private LocateFragment open(ActivityController<MainActivity> controller) {
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().onLocateClickListener("KL07AB1234", "101");
        shadowOf(Looper.getMainLooper()).idle();
        LocateFragment fragment = (LocateFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.mainFragContainer);
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
        TestApi.await(() -> shows(101, R.drawable.ic_trans_ending_small));
        return fragment;
    }

    @Test
    public void showsTheVehicleThenAnotherVehicleAndMapType() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        LocateFragment fragment = open(controller);
        JsonObject latest = TestApi.start().data().latest(101);
        // Speed is rounded to a whole number with km/h appended, so 42.6 would give "43km/h".
        assertEquals(Math.round(latest.get("speed").getAsDouble()) + "km/h", fragment.speedTv.getText().toString());
        // The latest position's time is parsed in the server date-time format and shown in the
        // view format.
        assertEquals(AppConstants.sdfViewDateTime.format(AppConstants.sdfServerDateTime.parse(StandInData.format(latest))),
                fragment.timeTv.getText().toString());
        // The ignition image follows the latest ignition flag: true gives ic_ignon, false gives
        // ic_ignoff.
        assertEquals(latest.get("ignition").getAsBoolean() ? R.drawable.ic_ignon : R.drawable.ic_ignoff,
                shadowOf(fragment.ignitionIv.getDrawable()).getCreatedFromResId());

        // The picker hides the chosen row, so list row 1 is vehicle 2 (103, icon "2").
        TestApi.await(() -> "KL07AB1234".contentEquals(fragment.selectVehicleSpinner.getText()));
        // Position 1 picks the second row of the picker's list.
        fragment.selectVehicleSpinner.getListView().performItemClick(null, 1, 0);
        TestApi.await(() -> shows(103, R.drawable.ic_car_small));
        // The toolbar follows the vehicle that was picked.
        assertEquals("KL07CD3456", ((TextView) activity.findViewById(R.id.toolbarhead)).getText().toString());

        TestApi.await(() -> "default".contentEquals(fragment.mapSelectVehicleSpinner.getText()));
        // Row 0 of the map-type picker, chosen while "default" is shown, sets the hybrid map type.
        fragment.mapSelectVehicleSpinner.getListView().performItemClick(null, 0, 0);
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());

        // Stops the once-a-second poll.
        controller.pause().stop().destroy();
    }

    @Test
    public void anAnswerForTheVehicleLeftIsDropped() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LocateFragment fragment = open(controller);
        TestApi.await(() -> "KL07AB1234".contentEquals(fragment.selectVehicleSpinner.getText()));
        // A tick asks for 101 again; its answer waits on the main looper while 103 is picked.
        Thread.sleep(1000);
        // Runs what is already queued; the loop then sleeps until the tick's answer has been
        // posted and the looper is no longer idle.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            Thread.sleep(10);
        }
        // 103 is picked before that posted answer has run.
        fragment.selectVehicleSpinner.getListView().performItemClick(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The idle ran the queued answer for 101 after the switch, and it drew nothing; the map
        // stays empty until 103's answer arrives.
        assertTrue(map.getMarkers().isEmpty());
        TestApi.await(() -> shows(103, R.drawable.ic_car_small));
        controller.pause().stop().destroy();
    }
}
