/*
 * Shows one vehicle's summary for the current day and forwards its three buttons to the host
 * activity. The arguments give the vehicle id, number and distance. onCreate fixes the day and
 * builds the presenter; onCreateView fills the toolbar and the distance and asks the presenter for
 * the rest, which arrives through setVehicleDetails. The host must implement
 * OnFragmentInteractionListener, which onAttach enforces, and it receives the button taps.
 */
package in.daldaza.transightcompasspro.ui.main.dashboard.vehicleDetails;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.local.DbManager;
import in.daldaza.transightcompasspro.data.model.vehicle_details.VehicleDetailsData;
import in.daldaza.transightcompasspro.data.pref.PreferenceManager;
import in.daldaza.transightcompasspro.data.remote.ApiManger;
import in.daldaza.transightcompasspro.ui.base.BaseFragment;

import java.util.Date;

/**
 * The day summary of one vehicle, with its route, history and locate screens.
 */
public class VehicleDetailsFragments extends BaseFragment implements VehicleDetailsContract.View {

    /**
     * Bundle keys for the three newInstance values, read back in onCreate in the same order:
     * vehicle id, vehicle number, distance.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    @BindView(R.id.distanceTv)
    TextView distanceTv;
    @BindView(R.id.runningTimeTv)
    TextView runningTimeTv;
    @BindView(R.id.idleTimeTv)
    TextView idleTimeTv;
    @BindView(R.id.haltTimeTv)
    TextView haltTimeTv;
    @BindView(R.id.maxSpeedTv)
    TextView maxSpeedTv;
    Unbinder unbinder;

    /** distance is the dashboard row's distance text of today, e.g. "12 km". */
    private String vehicleId, vehicleNumber, distance;
    private String date;
    private VehicleDetailsPresenter presenter;
    private OnFragmentInteractionListener mListener;

    public VehicleDetailsFragments() {
        // Required empty public constructor
    }

    /**
     * Arguments go into a Bundle rather than into fields, so they are restored when the system
     * recreates the fragment through the empty constructor.
     */
    public static VehicleDetailsFragments newInstance(String param1, String param2, String param3) {
        VehicleDetailsFragments fragment = new VehicleDetailsFragments();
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
            vehicleId = getArguments().getString(ARG_PARAM1);
            vehicleNumber = getArguments().getString(ARG_PARAM2);
            distance = getArguments().getString(ARG_PARAM3);
        }
        // The day is taken once, when the fragment is created. The same string goes both to the
        // details request and to the route button, so the summary and the route cover the same
        // day.
        date = getServerDate(new Date());
        // The presenter is built here rather than in onCreateView, so it outlives view recreation;
        // it receives this fragment as its view.
        presenter = new VehicleDetailsPresenter(DataRepository.getInstance(ApiManger.getInstance(),
                DbManager.getInstance(getActivity()), PreferenceManager.getInstance()), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        // These lookups reach into the host activity's layout, so the host must contain
        // toolbarhead, backbutton, reportlayout and calender. This screen shows back and hides the
        // report and calendar controls.
        TextView toolbarTextView = getActivity().findViewById(R.id.toolbarhead);
        toolbarTextView.setText(vehicleNumber);
        getActivity().findViewById(R.id.backbutton).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.reportlayout).setVisibility(View.GONE);
        getActivity().findViewById(R.id.calender).setVisibility(View.GONE);
        // Distance comes from the arguments and is shown at once; the other four figures stay
        // unset until the request answers.
        distanceTv.setText(getString(R.string.details_distance, distance));
        // Runs on every view creation, so coming back to this fragment requests the summary again.
        presenter.vehicleDetailsApi(vehicleId, date);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView. bind and unbind must pair one to one,
        // since the binding throws on a second unbind.
        unbinder.unbind();
    }

    /**
     * MainActivity hands (vehicleName, vehicleId) on to LocateFragment.newInstance, so every button
     * passes the vehicle number first, as the dashboard rows do.
     */
    @OnClick({R.id.routeBtn, R.id.historyBtn, R.id.locateBtn})
    public void onViewClicked(View view) {
        // Only the route action receives the day; history and locate get just the vehicle.
        switch (view.getId()) {
            case R.id.routeBtn:
                mListener.onVehicleDetailsRouteClickListener(vehicleNumber, vehicleId, date);
                break;
            case R.id.historyBtn:
                mListener.onVehicleDetailsHistoryClickListener(vehicleNumber, vehicleId);
                break;
            case R.id.locateBtn:
                mListener.onVehicleDetailsLocateClickListener(vehicleNumber, vehicleId);
                break;
        }
    }

    @Override
    public void setVehicleDetails(VehicleDetailsData vehicleDetailsData) {
        // Each value is placed into a formatted string resource, so the labels and units around it
        // come from the resources.
        runningTimeTv.setText(getString(R.string.details_running, vehicleDetailsData.getRunningTime()));
        idleTimeTv.setText(getString(R.string.details_idle, vehicleDetailsData.getIdleTime()));
        haltTimeTv.setText(getString(R.string.details_halt, vehicleDetailsData.getHaltTime()));
        maxSpeedTv.setText(getString(R.string.details_max_speed, vehicleDetailsData.getMaxSpeed()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is the listener. An activity that does not implement it fails here, at
        // attach time, rather than at the first tap.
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
        // Released so the fragment holds no reference to the activity once detached.
        mListener = null;
    }

    /**
     * Implemented by the host activity and set in onAttach; the three click methods receive the
     * vehicle number first and the id second.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
        void onVehicleDetailsRouteClickListener(String vehicleName, String vehicleId, String date);
        void onVehicleDetailsHistoryClickListener(String vehicleName, String vehicleId);
        void onVehicleDetailsLocateClickListener(String vehicleName, String vehicleId);
    }
}
