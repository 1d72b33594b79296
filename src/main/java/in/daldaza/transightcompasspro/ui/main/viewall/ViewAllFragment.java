/*
 * Shows all the user's vehicles as markers on a Google map, each marked by status, and opens an
 * info window with number, ignition, speed, time and address when a marker is tapped. When the
 * view is created, the presenter's viewAllApi and getSpinnerData run; they call back into
 * setViewAllData and setMapPageData. The map itself arrives later through onMapReady. If vehicle
 * data comes first, setViewAllData parks it in waitingData and onMapReady replays it. Address
 * lookup runs on a background thread, and the info window is built back on the main thread.
 */
package in.daldaza.transightcompasspro.ui.main.viewall;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jaredrummler.materialspinner.MaterialSpinner;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.app.AppConstants;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.local.DbManager;
import in.daldaza.transightcompasspro.data.model.getvehicle.GetVehicleModel;
import in.daldaza.transightcompasspro.data.model.viewall.Vehicle;
import in.daldaza.transightcompasspro.data.model.viewall.ViewAllData;
import in.daldaza.transightcompasspro.data.pref.PreferenceManager;
import in.daldaza.transightcompasspro.data.remote.ApiManger;
import in.daldaza.transightcompasspro.ui.base.BaseFragment;
import in.daldaza.transightcompasspro.utils.MarkerInfoWindowAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class ViewAllFragment extends BaseFragment implements ViewAllContract.View,OnMapReadyCallback {

    /**
     * Bundle keys for the vehicle number and id that newInstance stores and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.mapVehicleSpinner)
    MaterialSpinner mapVehicleSpinner;
    /**
     * Address from the latest lookup, written on the background scheduler and copied into a local
     * before the main-thread post.
     */
    String location = "";
    MaterialSpinner materialSpinner;
    private GoogleMap mMap;
    private TextView tv_defalt;
    private TextView tvsatlight;
    private ViewAllPresenter presenter;
    private TextView toolbarTextView;
    private Toolbar toolbar;
     ImageView logout,toolbardate;
    Unbinder unbinder;
    private LinearLayout reportlinearLayout;
    private int index = 0;
    private String vehicleNo;
    private String vehicleId;
    private String vehicleName;
    private GetVehicleModel vehiclemodel;
    /** Vehicles that answered before the map was ready; onMapReady draws them. */
    private ViewAllData waitingData;
    public ViewAllFragment() {
        // Required empty public constructor
    }

    /**
     * Values pass through setArguments rather than a constructor so they survive the system
     * recreating the fragment, which uses the empty constructor above.
     */
    public static ViewAllFragment newInstance(String param1, String param2) {
        ViewAllFragment fragment = new ViewAllFragment();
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
            vehicleNo = getArguments().getString(ARG_PARAM1);
            vehicleId = getArguments().getString(ARG_PARAM2);
        }
        DataRepository dataRepository = DataRepository.getInstance(ApiManger.getInstance(), DbManager.getInstance(getContext()), PreferenceManager.getInstance());
        presenter = new ViewAllPresenter(dataRepository, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootview = inflater.inflate(R.layout.fragment_viewall, container, false);
        // initUi reaches into the host activity for the toolbar, report layout, title, logout and
        // calender views, so the activity layout must contain those ids; it also starts the
        // asynchronous map load.
        initUi();
        // The Unbinder is kept so onDestroyView can clear the bound spinner field.
        unbinder = ButterKnife.bind(ViewAllFragment.this,rootview);
        return rootview;
    }

    private void initUi() {
        toolbar = getActivity().findViewById(R.id.toolbar);
        reportlinearLayout=getActivity().findViewById(R.id.reportlayout);
        toolbarTextView = getActivity().findViewById(R.id.toolbarhead);
        toolbarTextView.setText("Map View");
        logout = getActivity().findViewById(R.id.logout);
        // INVISIBLE keeps the logout icon's space in the toolbar, while GONE removes the calendar
        // icon's space entirely.
        logout.setVisibility(View.INVISIBLE);
        toolbardate=getActivity().findViewById(R.id.calender);
        toolbardate.setVisibility(View.GONE);
        SupportMapFragment mapFragment = (SupportMapFragment)getChildFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);



    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The vehicle request can finish before or after onMapReady, which is why setViewAllData
        // may have to park its data.
        presenter.viewAllApi();
        presenter.getSpinnerData();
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
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Any vehicle data that arrived before the map existed is drawn now.
        mMap = googleMap;
        if (waitingData != null) {
            setViewAllData(waitingData);
        }
    }

    @Override
    public void setViewAllData(final ViewAllData viewAllData) {
        if (mMap == null) {
            waitingData = viewAllData;
            return;
        }
        Location currentLocation = new Location("");
        final List<Vehicle> viewAllVehicles=viewAllData.getVehicles();
        // An empty vehicle list draws nothing, leaves the camera where it is and sets no click
        // listener.
        if(viewAllData.getVehicles().size()>0){
            // Marker i belongs to vehicle i; the click listener relies on this index match to find
            // the tapped vehicle.
            final Marker[] allmarkers = new Marker[viewAllVehicles.size()];
            for (int i = 0; i < viewAllVehicles.size(); i++) {
                MarkerOptions vehicleMarkerOptions;
                  // Latitude and longitude are strings parsed with Double.valueOf, so a
                  // non-numeric value throws NumberFormatException.
                  if(viewAllData.getVehicles().get(i).getVehicleStatus().equals(AppConstants.HALTED)) {
                    vehicleMarkerOptions = new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_viewall_marker_halted))
                            .position(new LatLng(Double.valueOf(viewAllVehicles.get(i).getLatitude()), Double.valueOf(viewAllVehicles.get(i).getLongitude())));
                    allmarkers[i] = mMap.addMarker(vehicleMarkerOptions);
                }
                  else if(viewAllData.getVehicles().get(i).getVehicleStatus().equals(AppConstants.IDLE)) {
                      vehicleMarkerOptions = new MarkerOptions()
                              .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_viewall_marker_idle))
                              .position(new LatLng(Double.valueOf(viewAllVehicles.get(i).getLatitude()), Double.valueOf(viewAllVehicles.get(i).getLongitude())));
                      allmarkers[i] = mMap.addMarker(vehicleMarkerOptions);
                  }
                  else if(viewAllData.getVehicles().get(i).getVehicleStatus().equals(AppConstants.DISCONNECTED)) {
                      vehicleMarkerOptions = new MarkerOptions()
                              .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_viewall_marker_disconnected))
                              .position(new LatLng(Double.valueOf(viewAllVehicles.get(i).getLatitude()), Double.valueOf(viewAllVehicles.get(i).getLongitude())));
                      allmarkers[i] = mMap.addMarker(vehicleMarkerOptions);
                  }
                  else if(viewAllData.getVehicles().get(i).getVehicleStatus().equals(AppConstants.RUNNING)) {
                      vehicleMarkerOptions = new MarkerOptions()
                              .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_viewall_marker_running))
                              .position(new LatLng(Double.valueOf(viewAllVehicles.get(i).getLatitude()), Double.valueOf(viewAllVehicles.get(i).getLongitude())));
                      allmarkers[i] = mMap.addMarker(vehicleMarkerOptions);
                  }
                  else{
                      vehicleMarkerOptions = new MarkerOptions()
                              .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_viewall_marker))
                              .position(new LatLng(Double.valueOf(viewAllVehicles.get(i).getLatitude()), Double.valueOf(viewAllVehicles.get(i).getLongitude())));
                      allmarkers[i] = mMap.addMarker(vehicleMarkerOptions);
                  }

            }
            // Every marker sets the camera bounds.
            LatLngBounds.Builder builder = new LatLngBounds.Builder(); //if you want to add multiple markers use this
            for (Marker vehicleMarker : allmarkers) {
                builder.include(vehicleMarker.getPosition());
            }
            // The bounds are fitted into a 200 by 200 pixel area with no padding; moveCamera jumps
            // there, and animateCamera with the same update then starts from that position.
            final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 200, 200, 0);
            mMap.moveCamera(cu);
            mMap.animateCamera(cu);
            if(mMap != null) {

                mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    String address = "No address found";
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        // A tapped marker missing from this array, such as one left by an earlier
                        // draw, matches nothing, so no window opens even though the default
                        // handling is still suppressed.
                        for (int i = 0; i < viewAllVehicles.size(); i++) {

                            if (marker.equals(allmarkers[i])) {
                                final Vehicle vehicle = viewAllVehicles.get(i);
                                // The context is read on the main thread before the hop, so the
                                // lookup and the adapter keep a context even if the fragment
                                // detaches meanwhile.
                                final Context context = getContext();
                                // Reverse-geocode the vehicle position off the main thread, as the
                                // lookup may wait on the network; one thread keeps the taps' order.
                                Schedulers.single().scheduleDirect(() -> {
                                    Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                                    try {
                                        // Only one result is requested, and only its first address
                                        // line is used.
                                        List<Address> addresses = geocoder.getFromLocation(Double.valueOf(vehicle.getLatitude()), Double.valueOf(vehicle.getLongitude()), 1);

                                        if (addresses != null && addresses.size() > 0) {
                                            location = addresses.get(0).getAddressLine(0);
                                        } else {
                                            // No match, or an IOException below, leaves the
                                            // address empty, so the window still opens with a
                                            // blank address.
                                            location = "";
                                        }

                                    } catch (IOException ex) {
                                        ex.printStackTrace();
                                        location = "";
                                    }
                                    // The shared field may be overwritten by the next tap's task,
                                    // so the value is frozen in a local for the main-thread
                                    // lambda.
                                    final String address = location;
                                    AndroidSchedulers.mainThread().scheduleDirect(() -> {
                                        // A null view means the fragment's view was destroyed
                                        // during the lookup, so the map is not touched.
                                        if (getView() == null) {
                                            return;
                                        }
                                        NumberFormat formatter = DecimalFormat.getInstance();
                                        // With no fraction digits, a speed of "42.7" shows as "43
                                        // Km/h"; the default locale may add grouping, so "1234"
                                        // becomes "1,234" in English.
                                        formatter.setMaximumFractionDigits(0);
                                        Double lastSpeed = Double.parseDouble(vehicle.getSpeed());
                                        // The map has one info window adapter. Each click replaces
                                        // it with the clicked vehicle's details before showInfoWindow.
                                        mMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter(vehicle.getVehicleNumber(), vehicle.getIgnition(), formatter.format(lastSpeed) + " " + "Km/h", vehicle.getTime(), address, context));
                                        marker.showInfoWindow();
                                    });
                                });
                            }

                        }
                        // Returning true suppresses the default click handling of centering the
                        // camera and opening the window, so the window is opened explicitly above,
                        // once the address is in.
                        return true;
                    }
                });
            }
       }

    }

    /**
     * Fills the map-type spinner with two entries and switches the map type on each selection; the
     * spinner is bound by then because this runs from onViewCreated.
     */
    @Override
    public void setMapPageData() {
        //Spinner
        final String[] viewtype = {"default", "satellite"};

        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, viewtype);
        mapVehicleSpinner.setAdapter(arrayAdapter);
        mapVehicleSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<Object>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Before the map is ready there is no map type to set.
                if (mMap == null) {
                    return;
                }
                // Net effect of the three calls: position 0 ("default") ends on MAP_TYPE_NORMAL,
                // and position 1 ("satellite") ends on MAP_TYPE_HYBRID.
                mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

                if (viewtype[position].equals("default")) {
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                }
                if (viewtype[position].equals("satellite")) {
                    mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                } else
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        });
    } }
