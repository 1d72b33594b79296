/*
 * Opens the all-vehicles map from MainActivity's bMap button and captures the GoogleMap its map
 * fragment hands out. It checks the markers the fragment places against each vehicle's latest
 * position in the test API data. A marker click is fired through the listener the fragment set,
 * and the info window the map then holds is read for the vehicle's number.
 */
package in.daldaza.transightcompasspro.ui.main.viewall;

import static org.junit.Assert.assertEquals;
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
import in.daldaza.transightcompasspro.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewAllFragmentTest {

    @After
    public void finishRequests() {
        TestApi.finish();
    }

    private GoogleMap map;

    @Before
    public void setUp() {
        TestApi.logIn();
    }

    private Marker markerOf(int vehicleId) {
        // Finds a vehicle's marker by comparing its position exactly with the vehicle's latest lat
        // and lng. Without an exact match the test fails, naming the vehicle id.
        JsonObject latest = TestApi.start().data().latest(vehicleId);
        LatLng at = new LatLng(latest.get("lat").getAsDouble(), latest.get("lng").getAsDouble());
        for (Marker marker : map.getMarkers()) {
            if (marker.getPosition().equals(at)) {
                return marker;
            }
        }
        throw new AssertionError("no marker for " + vehicleId);
    }

    @Test
    public void marksEveryVehicleAndShowsItsInfoWindow() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.bMap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // map is set only when getMapAsync calls back, so the following await reads it.
        ViewAllFragment fragment = (ViewAllFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainFragContainer);
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);

        // Waits for seven markers so that markerOf searches a finished set.
        TestApi.await(() -> map.getMarkers().size() == 7);
        // Vehicle 105's last position is three days old.
        assertEquals(R.drawable.ic_viewall_marker_disconnected, markerOf(105).getIcon().getResourceId());

        // Calls the fragment's marker listener directly, as a tap would; this throws if no
        // listener was set.
        map.getOnMarkerClickListener().onMarkerClick(markerOf(101));
        // The info window stays null until one is shown for a marker.
        TestApi.await(() -> map.getInfoWindow() != null);
        assertEquals("KL07AB1234", ((TextView) map.getInfoWindow().findViewById(R.id.vehicleNameTv)).getText().toString());
    }
}
