/*
 * Replays a vehicle's recorded route on a Google map. Once the map is ready, the presenter loads
 * the vehicles; a spinner choice or a picked date then asks it for that day's route, and
 * setRouteData writes the points to a local SQLite table and draws the polyline. The seek bar
 * position is a row offset into that table, and every change of position, whether dragged or set
 * by the play loop, calls show to move the single marker. Play posts step on a main-thread Handler
 * at stepMillis intervals until the last point. clearDatas resets the table, map, marker and
 * controls before each new route.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.route_play;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.jaredrummler.materialspinner.MaterialSpinner;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.model.getvehicle.GetVehicleData;
import in.daldaza.transightcompasspro.data.model.getvehicle.GetVehicleModel;
import in.daldaza.transightcompasspro.data.model.route.RouteData;
import in.daldaza.transightcompasspro.data.model.route.RoutePoint;
import in.daldaza.transightcompasspro.ui.base.BaseFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Plays back one vehicle's route on a date (today until another is picked). The route's points
 * are kept in SQLiteDBHelper's table; the seek bar picks the point the marker stands on, and play
 * moves it on one point per step (the speed button makes the steps faster).
 */
public class RoutePlayFragment extends BaseFragment implements RoutePlayContract.View,
        OnMapReadyCallback {

    /** Marker drawables by icon code "0" (default) to "5", as LocateFragment picks them. */
    private static final int[] ICONS = {R.drawable.ic_trans_ending_small, R.drawable.ic_bike_small,
            R.drawable.ic_car_small, R.drawable.ic_bus_small, R.drawable.ic_truck_small,
            R.drawable.ic_trailer_small};

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.selectVehicleSpinner)
    MaterialSpinner selectVehicleSpinner;
    @BindView(R.id.calendarIv)
    ImageView calendarIv;
    @BindView(R.id.selectVehicleLayout)
    CardView selectVehicleLayout;
    @BindView(R.id.detailLayout)
    CardView detailLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.speed)
    ImageView speed;
    @BindView(R.id.SeekBar)
    SeekBar seekBar;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.end)
    TextView end;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    Unbinder unbinder;

    private String mParam1, mParam2;
    private OnFragmentInteractionListener mListener;
    private RoutePlayPresenter presenter;
    /**
     * Helper for the table that holds the current route's points; created in onCreateView and
     * closed in onDestroyView.
     */
    private SQLiteDBHelper dbHelper;
    /**
     * Set in onMapReady; the drawing methods use it, so route loading starts only after it is set.
     */
    private GoogleMap map;
    /**
     * The one marker that show moves. It is null until the first point is shown, and again after
     * clearDatas, because map.clear removes it from the map.
     */
    private Marker marker;
    /**
     * vehicleId stays empty until setRoot; date is the day the route is asked for, set in
     * onCreateView and changed by the date picker.
     */
    private String vehicleId = "", date;
    /**
     * Runs step on the main thread, so step can touch the seek bar and, through its listener, the
     * map.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks cancels exactly the pending step posted
     * earlier.
     */
    private final Runnable step = this::step;
    /**
     * True while steps are scheduled; play toggles it and step clears it at the last point.
     */
    private boolean playing;
    /**
     * Delay between steps in milliseconds; the speed button cycles it from 1000 to 500 to 250 and
     * back to 1000.
     */
    private long stepMillis = 1000;

    public RoutePlayFragment() {
        // Required empty public constructor
    }

    public static RoutePlayFragment newInstance(String param1, String param2) {
        RoutePlayFragment fragment = new RoutePlayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The presenter gets the shared repository from ReportListFragment and this fragment as
        // its view.
        presenter = new RoutePlayPresenter(ReportListFragment.repository(getActivity()), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_route_play, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Routes are asked for today's date, in the form getServerDate gives, until the picker
        // changes it.
        date = getServerDate(new Date());
        dbHelper = new SQLiteDBHelper(getActivity());
        ReportListFragment.setToolbar(getActivity(), getString(R.string.report_rootplay), null);
        play.setOnClickListener(v -> play());
        // Halves the delay while it is above 250 ms, else resets it to 1000: 1000 gives 500, 500
        // gives 250, and 250 gives 1000. A step already posted keeps its old delay; the new one
        // applies from the next post.
        speed.setOnClickListener(v -> stepMillis = stepMillis > 250 ? stepMillis / 2 : 1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Fires for drags and for setProgress calls alike, so step and setRouteData also
                // move the marker through here.
                show(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map arrives asynchronously after onCreateView asks for it. Only now does loading the
        // vehicle list start, so the route calls that follow find the map already set.
        map = googleMap;
        presenter.getvehicle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending step before the views are unbound, so no step runs against released
        // views; the table helper is closed after.
        handler.removeCallbacks(step);
        dbHelper.close();
        unbinder.unbind();
    }

    @OnClick(R.id.calendarIv)
    public void onViewClicked() {
        // Re-asks for the route of the vehicle already chosen on the new date; vehicleId is still
        // empty if none was picked.
        ReportListFragment.pickDate(getActivity(), date, picked -> {
            date = picked;
            presenter.routeApi(vehicleId, date);
        });
    }

    @Override
    public void setRoot(String id) {
        // Remembers the chosen vehicle so a later date change asks for the same one, then loads
        // its route for the current date.
        vehicleId = id;
        presenter.routeApi(vehicleId, date);
    }

    @Override
    public void setSpinnerdata(GetVehicleModel getVehicleModel) {
        List<GetVehicleData> vehicles = getVehicleModel.getData();
        List<String> names = new ArrayList<>();
        // Names are added in the vehicles' order, so a spinner position indexes both lists.
        for (GetVehicleData vehicle : vehicles) {
            names.add(vehicle.getVehicleNumber());
        }
        selectVehicleSpinner.setItems(names);
        // The listener keeps the vehicles list and turns the picked position into that vehicle's
        // id.
        selectVehicleSpinner.setOnItemSelectedListener((spinner, position, id, item) ->
                setRoot(String.valueOf(vehicles.get(position).getId())));
    }

    /** Stores the route's points in the table, draws the route and stands the marker at its start. */
    @Override
    public void setRouteData(RouteData routeData, String date) {
        // Stops playback and empties the table, map and controls first, so the new points are not
        // added to the old route.
        clearDatas();
        List<RoutePoint> route = routeData.getRoute();
        LatLng[] line = new LatLng[route.size()];
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // All inserts share one transaction. If any point throws, such as a latitude that
        // parseDouble rejects, endTransaction rolls back without setTransactionSuccessful and no
        // rows are kept.
        db.beginTransaction();
        try {
            for (int i = 0; i < line.length; i++) {
                RoutePoint point = route.get(i);
                ContentValues values = new ContentValues();
                values.put(SQLiteDBHelper.COLUMN_LAT, point.getLatitude());
                values.put(SQLiteDBHelper.COLUMN_LONG, point.getLongitude());
                values.put(SQLiteDBHelper.COLUMN_TIME, point.getTime());
                values.put(SQLiteDBHelper.COLUMN_SPEED, point.getSpeed());
                db.insert(SQLiteDBHelper.TABLE_NAME, null, values);
                // The same parsed coordinates feed the polyline, while the table keeps the
                // strings, which show parses again.
                line[i] = new LatLng(Double.parseDouble(point.getLatitude()), Double.parseDouble(point.getLongitude()));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        map.addPolyline(new PolylineOptions().add(line)
                .color(ContextCompat.getColor(getActivity(), R.color.colorPrimary)).width(8));
        // Centres the camera on the first point at zoom 14.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(line[0], 14));
        start.setText(route.get(0).getTime());
        end.setText(route.get(line.length - 1).getTime());
        // Positions 0 to length - 1 match the points one to one; for example, 10 points give a max
        // of 9.
        seekBar.setMax(line.length - 1);
        // Called directly because clearDatas already set the progress to 0, so setProgress(0)
        // would not fire the listener.
        show(0);
    }

    @Override
    public void clearDatas() {
        // Stops playback before the table is emptied, so no pending step shows a point from the
        // old route.
        playing = false;
        handler.removeCallbacks(step);
        dbHelper.getWritableDatabase().delete(SQLiteDBHelper.TABLE_NAME, null, null);
        // map.clear removes the polyline and the marker, so the stale Marker reference is dropped
        // too; show adds a new marker next time.
        map.clear();
        marker = null;
        // With the table empty, any show this triggers finds no row and changes nothing.
        seekBar.setProgress(0);
        seekBar.setMax(0);
        start.setText(null);
        end.setText(null);
        tvLocation.setText(null);
    }

    /** Moves the marker to the point-th stored point and shows its time and speed. */
    private void show(int point) {
        // Picks the row at offset point in id order, so seek bar position 0 is the first row.
        // Columns come back as 0 lat, 1 lng, 2 time, 3 speed.
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("SELECT lat, lng, time, speed FROM "
                + SQLiteDBHelper.TABLE_NAME + " ORDER BY id LIMIT 1 OFFSET ?", new String[] {String.valueOf(point)});
        // An empty table or an offset past the end gives no row, and the marker and text stay as
        // they are.
        if (cursor.moveToFirst()) {
            LatLng at = new LatLng(Double.parseDouble(cursor.getString(0)), Double.parseDouble(cursor.getString(1)));
            // Read on each move: the icon may answer after the route.
            int icon = "012345".indexOf(String.valueOf(presenter.getIcon()));
            BitmapDescriptor iconImage = BitmapDescriptorFactory.fromResource(ICONS[Math.max(icon, 0)]);
            // The first shown point adds the marker, centred on the point by the 0.5 anchors;
            // later points move it and refresh its icon.
            if (marker == null) {
                marker = map.addMarker(new MarkerOptions().position(at).anchor(0.5f, 0.5f).icon(iconImage));
            } else {
                marker.setPosition(at);
                marker.setIcon(iconImage);
            }
            // The point's time and speed are filled into the route_play_point string.
            tvLocation.setText(getString(R.string.route_play_point, cursor.getString(2), cursor.getString(3)));
        }
        // Closed on both paths, including when no row matched.
        cursor.close();
    }

    /** Starts or stops playing; playing from the last point starts again at the first. */
    private void play() {
        // Toggles first and always cancels any pending step, so a second tap stops playback and
        // repeated taps never queue two steps.
        playing = !playing;
        handler.removeCallbacks(step);
        if (playing) {
            // At the last point, play restarts from the first. With no route, max and progress are
            // both 0: the progress stays 0, the single step is clamped back to 0, and playback
            // stops.
            if (seekBar.getProgress() == seekBar.getMax()) {
                seekBar.setProgress(0);
            }
            // The first move waits one delay, so the current point stays shown for stepMillis
            // before it.
            handler.postDelayed(step, stepMillis);
        }
    }

    private void step() {
        // Moves one point on; setProgress fires the listener, which shows the point. A drag during
        // play is kept, because the next step continues from wherever the bar is.
        seekBar.setProgress(seekBar.getProgress() + 1);
        // Playing ends on the last point: with max 9, the step from 8 to 9 leaves playing false
        // and posts nothing more.
        playing = seekBar.getProgress() < seekBar.getMax();
        if (playing) {
            handler.postDelayed(step, stepMillis);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host fails at attach time.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to the old activity.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
