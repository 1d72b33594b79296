/*
 * Shows one vehicle's route for one day on a Google map and lets the user change the vehicle or
 * the date. onCreate reads the arguments and builds the presenter, onCreateView binds the views
 * and requests the map, and onViewCreated asks for the vehicle list and the route. The presenter
 * answers through setSpinnerdata and setRouteData, and each route first clears the map and the
 * detail card. The date picker and the spinner share the vehicleId and date fields, so changing
 * one reloads the route while keeping the other.
 */
package in.daldaza.transightcompasspro.ui.main.route;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.jaredrummler.materialspinner.MaterialSpinner;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.app.AppConstants;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.local.DbManager;
import in.daldaza.transightcompasspro.data.model.getvehicle.GetVehicleModel;
import in.daldaza.transightcompasspro.data.model.route.RouteData;
import in.daldaza.transightcompasspro.data.model.route.RoutePoint;
import in.daldaza.transightcompasspro.data.pref.PreferenceManager;
import in.daldaza.transightcompasspro.data.remote.ApiManger;
import in.daldaza.transightcompasspro.ui.base.BaseFragment;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One vehicle's route on a date, on the map: the track with start and end markers, and the day's
 * running time, distance and halt time. Arguments: vehicle number, vehicle id, date ("" = today).
 */
public class RouteFragment extends BaseFragment implements RouteContract.View, OnMapReadyCallback {

    /**
     * Argument keys for the vehicle number, the vehicle id and the date, in that order.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    @BindView(R.id.selectVehicleSpinner)
    MaterialSpinner selectVehicleSpinner;
    @BindView(R.id.calendarIv)
    ImageView calendarIv;
    @BindView(R.id.selectVehicleLayout)
    CardView selectVehicleLayout;
    @BindView(R.id.timeTv)
    TTextViewSfUiText timeTv;
    @BindView(R.id.distanceTv)
    TTextViewSfUiText distanceTv;
    @BindView(R.id.haltTv)
    TTextViewSfUiText haltTv;
    @BindView(R.id.detailLayout)
    CardView detailLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.abc)
    ImageView abc;
    Unbinder unbinder;

    /**
     * The date is kept as a server-format string and parsed back with AppConstants.sdfServerDate
     * when the picker opens.
     */
    private String vehicleName, vehicleId, date;
    private RoutePresenter presenter;
    /**
     * Set in onMapReady and null until the map has loaded.
     */
    private GoogleMap mMap;
    private TextView toolbarTextView;

    public RouteFragment() {
        // Required empty public constructor
    }

    public static RouteFragment newInstance(String param1, String param2, String param3) {
        RouteFragment fragment = new RouteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            vehicleName = getArguments().getString(ARG_PARAM1);
            vehicleId = getArguments().getString(ARG_PARAM2);
            date = getArguments().getString(ARG_PARAM3);
        }
        // A missing or empty date argument falls back to today in server form, so every request
        // carries a date.
        if (date == null || date.isEmpty()) {
            date = getServerDate(new Date());
        }
        presenter = new RoutePresenter(DataRepository.getInstance(ApiManger.getInstance(),
                DbManager.getInstance(getActivity()), PreferenceManager.getInstance()), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_route, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Adjusts the host activity's toolbar: the report and calendar controls are hidden, the
        // back button is shown, and the title is set to the vehicle number.
        getActivity().findViewById(R.id.reportlayout).setVisibility(View.GONE);
        getActivity().findViewById(R.id.calender).setVisibility(View.GONE);
        getActivity().findViewById(R.id.backbutton).setVisibility(View.VISIBLE);
        toolbarTextView = getActivity().findViewById(R.id.toolbarhead);
        toolbarTextView.setText(vehicleName);
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both requests go out as soon as the view exists, without waiting for the map.
        presenter.getvehicle();
        presenter.routeApi(vehicleId, date);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are null after this, which is why clearDatas and the indicator methods check for
        // null.
        unbinder.unbind();
    }

    @OnClick(R.id.calendarIv)
    public void onViewClicked() {
        // The picker opens on the current date. If that date fails to parse, the calendar keeps
        // the present time and opens on today.
        final Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(AppConstants.sdfServerDate.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        new DatePickerDialog(getActivity(), (picker, year, month, day) -> {
            // Picking a date keeps the current vehicle and reloads its route. The month is
            // 0-based, as both DatePickerDialog and Calendar use it.
            calendar.set(year, month, day);
            date = getServerDate(calendar.getTime());
            presenter.routeApi(vehicleId, date);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void setRouteData(RouteData routeData, String date) {
        // Removes earlier polylines and markers and hides the detail card before drawing.
        clearDatas();
        List<LatLng> points = new ArrayList<>();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (RoutePoint point : routeData.getRoute()) {
            // Each point both joins the line and widens the bounds that the camera fits to.
            LatLng latLng = new LatLng(Double.valueOf(point.getLatitude()), Double.valueOf(point.getLongitude()));
            points.add(latLng);
            bounds.include(latLng);
        }
        mMap.addPolyline(new PolylineOptions().add(points.toArray(new LatLng[0]))
                .color(getResources().getColor(R.color.colorPrimary)).width(10));
        // The first point gets the start icon and the last gets the end icon, so with a single
        // point both markers sit on the same spot.
        mMap.addMarker(new MarkerOptions().position(points.get(0))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_route_start)));
        mMap.addMarker(new MarkerOptions().position(points.get(points.size() - 1))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_route_end)));
        // Fits the whole track inside a 200 by 200 pixel area with no padding.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 200, 200, 0));
        timeTv.setText(routeData.getRunningTime());
        // For example, a distance of 12 shows "12 " followed by the route_km string.
        distanceTv.setText(routeData.getDistance() + " " + getString(R.string.route_km));
        haltTv.setText(routeData.getHaltTime());
        detailLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Selects the shown vehicle; picking another one loads its route on the same date.
     */
    @Override
    public void setSpinnerdata(final GetVehicleModel getVehicleModel) {
        // Builds the spinner labels and finds the row whose id matches vehicleId. If none matches,
        // index stays 0 and the first vehicle is shown as selected.
        List<String> numbers = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < getVehicleModel.getData().size(); i++) {
            numbers.add(getVehicleModel.getData().get(i).getVehicleNumber());
            // The id is compared as a string because vehicleId comes from the fragment arguments
            // as a String.
            if (String.valueOf(getVehicleModel.getData().get(i).getId()).equals(vehicleId)) {
                index = i;
            }
        }
        selectVehicleSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, numbers));
        selectVehicleSpinner.setSelectedIndex(index);
        // Selecting a row updates vehicleId, vehicleName and the toolbar title before reloading,
        // so later date picks use the new vehicle.
        selectVehicleSpinner.setOnItemSelectedListener((view, position, id, item) -> {
            vehicleId = String.valueOf(getVehicleModel.getData().get(position).getId());
            vehicleName = getVehicleModel.getData().get(position).getVehicleNumber();
            toolbarTextView.setText(vehicleName);
            presenter.routeApi(vehicleId, date);
        });
    }

    @Override
    public void clearDatas() {
        if (mMap != null) {
            mMap.clear();
        }
        // detailLayout is null only after unbinding, when the text views are null too, so one
        // check covers them all.
        if (detailLayout != null) {
            timeTv.setText("");
            distanceTv.setText("");
            haltTv.setText("");
            detailLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingIndicator() {
        // The null check makes a presenter callback that arrives after onDestroyView do nothing.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoadingIndicator() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
