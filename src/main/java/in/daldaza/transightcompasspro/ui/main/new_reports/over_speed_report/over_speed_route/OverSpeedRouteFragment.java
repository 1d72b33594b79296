/*
 * Shows one vehicle's route for a date on a Google map, with a marker at each over-speed point,
 * and lets the user switch vehicle through the spinner or day through the calendar. onCreateView
 * sets the date to today and requests the map. onMapReady then asks the presenter for the vehicle
 * list and the route, whose results come back through setSpinnerdata, setRouteData and
 * setOverSpeeddata.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.over_speed_report.over_speed_route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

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
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.jaredrummler.materialspinner.MaterialSpinner;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.model.getvehicle.GetVehicleData;
import in.daldaza.transightcompasspro.data.model.getvehicle.GetVehicleModel;
import in.daldaza.transightcompasspro.data.model.over_speed_location.OverSpeedLocationData;
import in.daldaza.transightcompasspro.data.model.route.RouteData;
import in.daldaza.transightcompasspro.data.model.route.RoutePoint;
import in.daldaza.transightcompasspro.ui.base.BaseFragment;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One vehicle's route on a date (today until another is picked) with a marker at each of its
 * over-speed points. param1 is the vehicle's id, param2 its number. MainActivity gives this
 * screen no listener.
 */
public class OverSpeedRouteFragment extends BaseFragment implements OverSpeedRouteContract.View,
        OnMapReadyCallback {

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
    @BindView(R.id.abc)
    ImageView abc;
    Unbinder unbinder;

    /**
     * mParam1 holds the vehicle id sent to routeApi, and mParam2 the vehicle number used as
     * toolbar title and spinner selection; both change when another vehicle is picked. date is the
     * day whose route is shown, from getServerDate or the picker.
     */
    private String mParam1, mParam2, date;
    private OverSpeedRoutePresenter presenter;
    /**
     * Null until onMapReady. loadRoute and the setters all use it, so no request may start before
     * the map is ready.
     */
    private GoogleMap map;

    public OverSpeedRouteFragment() {
        // Required empty public constructor
    }

    public static OverSpeedRouteFragment newInstance(String param1, String param2) {
        OverSpeedRouteFragment fragment = new OverSpeedRouteFragment();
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
        // Built once per fragment instance, before any view exists, with the repository taken from
        // the activity.
        presenter = new OverSpeedRoutePresenter(ReportListFragment.repository(getActivity()), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_over_speed_route, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Each new view starts on today, so a date picked earlier is not kept once the view is
        // recreated.
        date = getServerDate(new Date());
        ReportListFragment.setToolbar(getActivity(), mParam2, null);
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        presenter.getvehicle();
        loadRoute();
    }

    /** The presenter's routeApi hides the loading indicator but does not show it. */
    private void loadRoute() {
        // Clearing first removes the previous route and markers, so a new vehicle or date does not
        // draw over the old ones.
        map.clear();
        showLoadingIndicator();
        presenter.routeApi(mParam1, date);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.calendarIv)
    public void onViewClicked() {
        // The picker opens on the current date. Picking a day stores it and reloads the route for
        // the same vehicle.
        ReportListFragment.pickDate(getActivity(), date, picked -> {
            date = picked;
            loadRoute();
        });
    }

    @Override
    public void setSpinnerdata(GetVehicleModel getVehicleModel) {
        List<GetVehicleData> vehicles = getVehicleModel.getData();
        List<String> names = new ArrayList<>();
        // names keeps the order of vehicles, so one spinner position indexes both lists.
        for (GetVehicleData vehicle : vehicles) {
            names.add(vehicle.getVehicleNumber());
        }
        selectVehicleSpinner.setItems(names);
        // indexOf gives -1 when the current number is not in the list, and Math.max turns that
        // into 0. For example, names [A, B] with mParam2 C selects A.
        selectVehicleSpinner.setSelectedIndex(Math.max(0, names.indexOf(mParam2)));
        selectVehicleSpinner.setOnItemSelectedListener((spinner, position, id, item) -> {
            // The id is kept as a string because routeApi takes strings; the toolbar and route
            // then follow the new vehicle.
            mParam1 = String.valueOf(vehicles.get(position).getId());
            mParam2 = names.get(position);
            ReportListFragment.setToolbar(getActivity(), mParam2, null);
            loadRoute();
        });
    }

    @Override
    public void setRouteData(RouteData routeData, String date) {
        List<LatLng> line = new ArrayList<>();
        // Coordinates arrive as strings; a value that Double.parseDouble cannot read throws
        // NumberFormatException.
        for (RoutePoint point : routeData.getRoute()) {
            line.add(new LatLng(Double.parseDouble(point.getLatitude()), Double.parseDouble(point.getLongitude())));
        }
        map.addPolyline(new PolylineOptions().add(line.toArray(new LatLng[0]))
                .color(ContextCompat.getColor(getActivity(), R.color.colorPrimary)).width(8));
        // Centres on the first point at zoom 13. An empty route leaves line empty, and get(0) then
        // throws IndexOutOfBoundsException.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(line.get(0), 13));
    }

    @Override
    public void setOverSpeeddata(List<OverSpeedLocationData> points) {
        for (OverSpeedLocationData point : points) {
            map.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(point.getLatitude()), Double.parseDouble(point.getLongitude())))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_speed)));
        }
    }

    @Override
    public void clearDatas() {
        // Removes the route line and all markers at once.
        map.clear();
    }
}
