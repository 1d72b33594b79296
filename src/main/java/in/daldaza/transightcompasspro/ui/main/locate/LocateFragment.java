/*
 * Shows one vehicle's latest reported position on a map, with its speed, time, ignition state and
 * a looked-up street address in a detail card. onCreate builds a LocatePresenter with this
 * fragment as its view. The fragment asks the presenter for the vehicle's icon code and position
 * when the view is created, on resume and after each vehicle selection, and the results come back
 * through the View methods. Each fix with coordinates replaces one rotated marker, and a fix whose
 * latitude differs from the last track point adds a dashed segment. Picking another vehicle clears
 * the map and the track, and pausing tells the presenter to stop refreshing.
 */
package in.daldaza.transightcompasspro.ui.main.locate;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.jaredrummler.materialspinner.MaterialSpinner;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.app.AppConstants;
import in.daldaza.transightcompasspro.app.DaldazaApp;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.local.DbManager;
import in.daldaza.transightcompasspro.data.model.getvehicle.GetVehicleModel;
import in.daldaza.transightcompasspro.data.model.locate.LocateData;
import in.daldaza.transightcompasspro.data.pref.PreferenceManager;
import in.daldaza.transightcompasspro.data.remote.ApiManger;
import in.daldaza.transightcompasspro.ui.base.BaseFragment;
import in.daldaza.transightcompasspro.utils.AppLogger;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocateFragment extends BaseFragment implements LocateContract.View, OnMapReadyCallback {
    /**
     * These are the Bundle keys for the vehicle name and id that newInstance stores and onCreate
     * reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * This is the first coordinate drawn after creation. It is set only while null and is not
     * reset when another vehicle is chosen.
     */
    LatLng sourcelatlag;

    private String vehicleName;
    private String vehicleId;

    private GoogleMap mMap;
    /**
     * These stay empty until a fix with coordinates arrives once the map is ready, and
     * redirectGoogleMap does nothing while they are empty.
     */
    String deslat = "", deslong = "";
    private Polyline polyline;
    /**
     * Heading of the latest track segment in degrees, from 0 up to but not including 360. It is
     * used as the marker rotation and keeps its old value when a fix does not extend the track.
     */
    float bearing;

    public static final int PATTERN_DASH_LENGTH_PX = 10;
    public static final int PATTERN_GAP_LENGTH_PX = 5;
    public static final PatternItem DOT = new Dot();
    public static final PatternItem DASH = new Dash(PATTERN_DASH_LENGTH_PX);
    public static final PatternItem GAP = new Gap(PATTERN_GAP_LENGTH_PX);
    /**
     * The track line pattern is a 5 px gap followed by a 10 px dash, repeated along each segment.
     */
    public static final List<PatternItem> PATTERN_POLYGON_ALPHA =
            Arrays.asList(GAP, DASH);
    @BindView(R.id.speedTv)
    TTextViewSfUiText speedTv;
    @BindView(R.id.timeTv)
    TTextViewSfUiText timeTv;
    @BindView(R.id.ignitionIv)
    ImageView ignitionIv;
    @BindView(R.id.redirectionIv)
    ImageView redirectionIv;
    @BindView(R.id.locationTv)
    TTextViewSfUiText locationTv;
    @BindView(R.id.detailLayout)
    CardView detailLayout;
    @BindView(R.id.locate)
    ImageView locate;
    boolean isMarkerRotating = false;
    private Marker marker;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.mapSelectVehicleSpinner)
    MaterialSpinner mapSelectVehicleSpinner;
    @BindView(R.id.selectMapTpe)
    CardView selectMapTpe;
    @BindView(R.id.spinnerLayout)
    RelativeLayout spinnerLayout;

    /**
     * These toolbar views belong to the host activity's layout, so initUi looks them up there
     * instead of ButterKnife binding them.
     */
    LinearLayout reportlinearLayout;
    TextView toolbarTextView;
    ImageView backbutton;
    @BindView(R.id.mapSpinnerLayout)
    RelativeLayout mapSpinnerLayout;
    /**
     * latLngList holds the drawn track points and is replaced when another vehicle is picked.
     * totallatLngList gains every fix with coordinates and only grows; setupMarker reads its size
     * to choose the camera update.
     */
    List<LatLng> latLngList = new ArrayList<>(), totallatLngList = new ArrayList<>();
    Location sourceLocation, targetLocation;
    /**
     * While false, the panels are showing, so the next map tap hides them.
     */
    boolean isclicked = false;
    Toolbar toolbar;
    @BindView(R.id.selectVehicleSpinner)
    MaterialSpinner selectVehicleSpinner;
    @BindView(R.id.selectVehicleLayout)
    CardView selectVehicleLayout;
    private GetVehicleModel vehiclemodel;
    /**
     * Spinner position of the current vehicle. setSpinnerdata sets it by matching vehicleName, and
     * each selection updates it.
     */
    private int index = 0;

    private LocatePresenter presenter;
    Unbinder unbinder;

    Spinner spinnerNumber;

    public LocateFragment() {
        // Required empty public constructor
    }

    /**
     * Name and id travel as arguments so that they are still there when the platform re-creates
     * the fragment.
     */
    public static LocateFragment newInstance(String vehicleName, String vehicleId) {
        LocateFragment fragment = new LocateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, vehicleName);
        args.putString(ARG_PARAM2, vehicleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, vehicleName and vehicleId stay null.
        if (getArguments() != null) {
            vehicleName = getArguments().getString(ARG_PARAM1);
            vehicleId = getArguments().getString(ARG_PARAM2);
            AppLogger.d("vehicleId " + vehicleId);
        }
        presenter = new LocatePresenter(
                DataRepository.getInstance(
                        ApiManger.getInstance(),
                        DbManager.getInstance(getContext()),
                        PreferenceManager.getInstance()),
                this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_locate, container, false);
        // Binding has to come before initUi, because initUi uses the bound detailLayout.
        unbinder = ButterKnife.bind(this, view);
        initUi();
        // setupToolbar uses the toolbar views that initUi fetched from the activity.
        setupToolbar();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.d("onViewCreated");
        // The icon request is made before the position request, whose result reads
        // presenter.getIcon() when the marker is drawn.
        presenter.getVehicleIcon(vehicleId, "", null);
        presenter.spotVehicle(vehicleId);
        presenter.getvehicle();
        presenter.getspinnerData();
    }

    private void setupToolbar() {
        reportlinearLayout.setVisibility(View.GONE);
        toolbarTextView.setVisibility(View.VISIBLE);
        toolbarTextView.setText("" + vehicleName);
        backbutton.setVisibility(View.VISIBLE);

    }

    private void initUi() {

        detailLayout.setVisibility(View.GONE);
         // getActivity() must be non-null here, because the toolbar views come from the activity's
         // layout and not from this fragment's.
         toolbar = getActivity().findViewById(R.id.toolbar);
         reportlinearLayout = getActivity().findViewById(R.id.reportlayout);
         toolbarTextView = getActivity().findViewById(R.id.toolbarhead);
         backbutton = getActivity().findViewById(R.id.backbutton);
         toolbarTextView.setText(vehicleName);

        // The map is a child fragment of fragment_locate. onMapReady arrives later, so mMap is
        // null until then and any fix that comes earlier is not drawn.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Requests the icon and position again each time the fragment returns to the front, which
        // pairs with disposeRefresh in onPause. On first start this runs right after onViewCreated
        // has made the same requests.
        presenter.getVehicleIcon(vehicleId, "", null);
        presenter.spotVehicle(vehicleId);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Tapping the map toggles the detail and spinner panels
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (!isclicked) {
                    hideDetailView();
                    isclicked = true;
                } else {
                    showDetailView();
                    isclicked = false;
                }
            }
        });
    }

    @Override
    public void setLocateDatas(LocateData locateData) {
        // Every fix makes the detail card visible, even one without coordinates and even after a
        // map tap has hidden it.
        detailLayout.setVisibility(View.VISIBLE);

        // Speed arrives as a string and is parsed, then rounded to a whole number in the default
        // locale. For example, "42.6" is shown as 43 followed by the kmph suffix.
        if (locateData.getSpeed() != null) {
            NumberFormat formatter = DecimalFormat.getInstance();
            formatter.setMaximumFractionDigits(0);
            Double speeddouble = Double.parseDouble(locateData.getSpeed());
            speedTv.setText(formatter.format(speeddouble) + getString(R.string.kmph));
        }
        // The time is parsed with the server pattern and re-formatted with the display pattern. On
        // ParseException the time text keeps its previous value.
        try {
            Date  date = AppConstants.sdfServerDateTime.parse(locateData.getTime());

            timeTv.setText(AppConstants.sdfViewDateTime.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A null ignition value leaves the icon as it was.
        if (locateData.getIgnition() != null) {
            if (locateData.getIgnition()) {
                ignitionIv.setImageResource(R.drawable.ic_ignon);
            } else {
                ignitionIv.setImageResource(R.drawable.ic_ignoff);
            }
        }
        // A fix that comes before the map is ready is not drawn; the next tick's fix is.
        if (mMap != null && locateData.getLatitude() != null && locateData.getLongitude() != null) {
            // These are kept as strings for the destination that redirectGoogleMap builds.
            deslat = String.valueOf(locateData.getLatitude());
            deslong = String.valueOf(locateData.getLongitude());

            final double lat = Double.valueOf(locateData.getLatitude()), lng = Double.valueOf(locateData.getLongitude());
            // The address lookup may wait on the network, so it runs off the main thread.
            Schedulers.single().scheduleDirect(() -> {
                String address = getAddress(lat, lng);
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    if (locationTv != null) {
                        locationTv.setText(address);
                    }
                });
            });

            // directionPoint holds only this fix, so the marker animation has a single position to
            // set.
            LatLng latLng = new LatLng(Double.valueOf(locateData.getLatitude()), Double.valueOf(locateData.getLongitude()));
            List<LatLng> directionPoint = new ArrayList<>();
            directionPoint.add(latLng);
            // This is added before setupMarker runs, because setupMarker reads the list size to
            // choose between zooming and panning.
            totallatLngList.add(latLng);

            // The marker is drawn before the bearing below is updated, so it is rotated by the
            // heading of the previous segment.
            setupMarker(directionPoint);

            if (sourcelatlag == null) {
                sourcelatlag = latLng;
                sourceLocation = new Location("Daldaza");
                sourceLocation.setLatitude(latLng.latitude);
                sourceLocation.setLongitude(latLng.longitude);
            }

            // The first point only seeds the track, because a segment needs two points.
            if (latLngList.size() > 0) {

                // Only extend the track when the latitude has changed
                if (!String.valueOf(latLng.latitude).equals(String.valueOf(latLngList.get(latLngList.size() - 1).latitude))) {

                    latLngList.add(latLng);

                    // Heading from the previous track point to this one. For example, a point due
                    // north gives 0 and a point due east on the equator gives 90.
                    bearing = (float) bearingBetweenLocations(latLngList.get(latLngList.size() - 2), latLngList.get(latLngList.size() - 1));

                    for (int j = 0; j < latLngList.size() - 1; j++) {
                        LatLng location = latLngList.get(latLngList.size() - 2);
                        LatLng location2 = latLngList.get(latLngList.size() - 1);
                        // Adds a geodesic dashed line, 10 px wide and in the primary colour,
                        // between the last two track points. polyline keeps the most recent line
                        // added.
                        polyline = mMap.addPolyline(new PolylineOptions()
                                .pattern(PATTERN_POLYGON_ALPHA)
                                .add(
                                        new LatLng(location.latitude, location.longitude),
                                        new LatLng(location2.latitude, location2.longitude)
                                ).color(getResources().getColor(R.color.colorPrimary))
                                .width(10).geodesic(true));
                    }
                }
            } else {
                latLngList.add(latLng);
            }

        }
    }

    /**
     * Asks the platform Geocoder for at most one address and returns its first line. It returns
     * "no address found" for a null or empty result and an empty string when the lookup throws
     * IOException. setLocateDatas calls it on the single-thread scheduler.
     */
    private String getAddress(double lat, double lng) {
        String address = "";
        Geocoder geocoder = new Geocoder(DaldazaApp.getContext(), Locale.getDefault());

        try {
            List<Address> addressList = geocoder.getFromLocation(lat, lng, 1);
            if (addressList != null && addressList.size() > 0) {
                address = addressList.get(0).getAddressLine(0);
            } else {
                address = "no address found";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return address;
    }


    /**
     * Replaces the marker with a new one at the fix, choosing its drawable from
     * presenter.getIcon(). Codes "1" to "5" select the bike, car, bus, truck and trailer
     * drawables, and any other value selects the fallback drawable. The marker is flat, anchored
     * at its centre and rotated by bearing.
     */
    private void setupMarker(List<LatLng> directionPoint) {
        // Only one vehicle marker exists at a time, so the old one is removed first.
        removeExistingMarkers();

        if (presenter.getIcon().equals("1")){
            marker = mMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_bike_small))
                    .position(directionPoint.get(0))
                    .anchor(0.5f, 0.5f)
                    .rotation(bearing)
                    .flat(true));
        }
        else if (presenter.getIcon().equals("2")){
            marker = mMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_car_small))
                    .position(directionPoint.get(0))
                    .anchor(0.5f, 0.5f)
                    .rotation(bearing)
                    .flat(true));
        }
        else if (presenter.getIcon().equals("3")){
            marker = mMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_bus_small))
                    .position(directionPoint.get(0))
                    .anchor(0.5f, 0.5f)
                    .rotation(bearing)
                    .flat(true));
        }
        else if (presenter.getIcon().equals("4")){
            marker = mMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_truck_small))
                    .position(directionPoint.get(0))
                    .anchor(0.5f, 0.5f)
                    .rotation(bearing)
                    .flat(true));
        }
        else if (presenter.getIcon().equals("5")){
            marker = mMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_trailer_small))
                    .position(directionPoint.get(0))
                    .anchor(0.5f, 0.5f)
                    .rotation(bearing)
                    .flat(true));
        }
        else {
            marker = mMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_trans_ending_small))
                    .position(directionPoint.get(0))
                    .anchor(0.5f, 0.5f)
                    .rotation(bearing)
                    .flat(true));
        }


        // Once more than five fixes have arrived, the camera only pans and keeps the user's zoom.
        // For example, the sixth fix makes the size 6 and only pans, while the first five fixes
        // also zoom to level 12.
        if (totallatLngList.size() > 5) {
            AppLogger.e("its running");
            mMap.animateCamera(CameraUpdateFactory.newLatLng(directionPoint.get(0)));
            animateMarker(mMap, marker, directionPoint, false);

        } else {
            AppLogger.e("not running");
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(directionPoint.get(0), 12.0f));
            animateMarker(mMap, marker, directionPoint, false);
        }

    }


    /**
     * Posts a runnable on a Handler for the calling thread's looper. Each run sets the marker to
     * the next point of directionPoint and posts itself again 16 ms later until 30 s of uptime
     * have passed, roughly 1875 runs, and then makes the marker visible. With setupMarker's
     * one-point list, only the first run moves the marker.
     */
    private static void animateMarker(final GoogleMap map, final Marker marker, final List<LatLng> directionPoint, final boolean hideMarker) {

        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        map.getProjection();

        final LinearInterpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            int i = 0;

            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // t is the elapsed share of 30000 ms; for example, 15000 ms gives 0.5. The linear
                // interpolator returns it unchanged.
                float t = interpolator.getInterpolation((float) elapsed
                        / 30000);
                if (i < directionPoint.size()) {
                    marker.setPosition(directionPoint.get(i));
                }
                i++;

                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                } else {
                    if (hideMarker) {
                        marker.setVisible(true);
                    } else {
                        marker.setVisible(true);
                    }
                }
            }
        });
    }

    /**
     * Returns the initial great-circle heading from the first point to the second, in degrees
     * clockwise from north. Degrees are converted to radians with the pi value declared below.
     */
    private double bearingBetweenLocations(LatLng latLng1, LatLng latLng2) {

        double PI = 3.14159;
        double lat1 = latLng1.latitude * PI / 180;
        double long1 = latLng1.longitude * PI / 180;
        double lat2 = latLng2.latitude * PI / 180;
        double long2 = latLng2.longitude * PI / 180;

        double dLon = (long2 - long1);

        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon);

        double brng = Math.atan2(y, x);

        brng = Math.toDegrees(brng);
        // Moves atan2's range of -180 to 180 into 0 to 360. For example, -90 becomes (-90 + 360) %
        // 360 = 270, which is due west.
        brng = (brng + 360) % 360;

        return brng;
    }


    @Override
    public void showDetailView() {
        detailLayout.setVisibility(View.VISIBLE);
        spinnerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both the detail card and the vehicle spinner; map taps switch between this and
     * showDetailView.
     */
    public void hideDetailView() {
        detailLayout.setVisibility(View.GONE);
        spinnerLayout.setVisibility(View.GONE);
    }

    private void defaultCameraZoom(LatLng indiaLatLng, float zoom) {
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(indiaLatLng, zoom));
    }

    private void removeExistingMarkers() {
        if (marker != null) {
            marker.remove();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife sets the bound views to null here. That is why hideLoadingIndicator and the
        // address callback check for null before touching them.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the presenter's refresh while the fragment is paused; onResume requests the
        // position again.
        presenter.disposeRefresh();
    }

    /**
     * Fills the vehicle spinner with each vehicle's number, preselects the one equal to
     * vehicleName, and requests the icon and position for vehicleId again. If no number matches,
     * index keeps its earlier value, which starts at 0.
     */
    @Override
    public void setSpinnerdata(GetVehicleModel vehiclemodel) {
        AppLogger.d("index :"+index);
        this.vehiclemodel = vehiclemodel;
        List<String> spinnerList = new ArrayList<>();
        if (vehiclemodel.getData() != null && vehiclemodel.getData().size() > 0) {

            int size = vehiclemodel.getData().size();

            for (int i = 0; i < size; i++) {
                spinnerList.add(vehiclemodel.getData().get(i).getVehicleNumber());
                  if(vehiclemodel.getData().get(i).getVehicleNumber().equals(vehicleName)){
                      index = i;
                      AppLogger.d("index :"+index);
                  }
            }
        }

        presenter.getVehicleIcon(vehicleId, "", null);
        presenter.spotVehicle(vehicleId);

        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, spinnerList);
        selectVehicleSpinner.setAdapter(arrayAdapter);
        selectVehicleSpinner.setSelectedIndex(index);
        selectVehicleSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int index, long id, Object item) {
                // The id and name are read from the same list position as the selection, so they
                // stay paired. New icon and position requests follow.
                LocateFragment.this.index = index;
                if (LocateFragment.this.vehiclemodel !=null) {
                    vehicleId = String.valueOf(vehiclemodel.getData().get(index).getId());
                    vehicleName = vehiclemodel.getData().get(index).getVehicleNumber();
                    presenter.getVehicleIcon(vehicleId, "", null);
                    presenter.spotVehicle(vehicleId);
                    if(mMap!=null)
                    {
                        // clear() removes the marker and all drawn lines. Replacing latLngList
                        // makes the next fix seed a fresh track instead of joining the old
                        // vehicle's last point.
                        mMap.clear();
                        latLngList = new ArrayList<>();
                    }
                    toolbarTextView.setText(vehicleName);
                }
            }
        });
    }

    @Override
    public void setMapType(GetVehicleModel vehiclemodel) {
        String[] type = new String[]{"default", "satellite"};
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, type);
        mapSelectVehicleSpinner.setAdapter(arrayAdapter);
        mapSelectVehicleSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Before the map is ready there is no map type to set.
                if (mMap == null) {
                    return;
                }
                // The final if/else decides the type: "satellite" gives the hybrid type, which is
                // imagery with labels, and anything else gives the normal type.
                mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                if (type[position].equals("default")) {
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                }
                if (type[position].equals("satellite")) {
                    mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                } else {
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                }

            }
        });
    }

    @Override
    public void showLoadingIndicator() {
        progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoadingIndicator() {
        // The null check covers calls that arrive after onDestroyView has unbound the views.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.redirectionIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.redirectionIv:
                redirectGoogleMap();
                break;
        }
    }

    /**
     * Opens navigation to the last stored fix in the maps app through a VIEW intent that carries
     * the coordinates as the destination. It does nothing while deslat or deslong is empty, which
     * means until a fix has been drawn.
     */
    private void redirectGoogleMap() {
        if (deslat != null && !deslat.isEmpty() && deslong != null && !deslong.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps" + "?daddr=" + deslat + "," + deslong));
            // Limits the intent to the maps app package. When that app is missing, resolveActivity
            // returns null and the tap is ignored.
            intent.setPackage("com.google.android.apps.maps");
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }

        }

    }


}
