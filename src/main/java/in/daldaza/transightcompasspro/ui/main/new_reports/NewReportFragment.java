/*
 * Shows the reports menu and passes a tap on one of its ten tiles to the host activity.
 * onCreateView inflates the menu layout and binds the tiles with ButterKnife. It also sets the
 * activity's shared toolbar views to this screen's title and buttons. onViewClicked maps the
 * tapped tile's id to the matching contract method, and each of those methods forwards to the
 * listener captured in onAttach. The fragment therefore relies on being attached to an activity
 * that implements OnFragmentInteractionListener and whose layout holds the toolbar ids.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaredrummler.materialspinner.MaterialSpinner;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.local.DbManager;
import in.daldaza.transightcompasspro.data.pref.PreferenceManager;
import in.daldaza.transightcompasspro.data.remote.ApiManger;
import in.daldaza.transightcompasspro.ui.base.BaseFragment;

/**
 * Use the {@link NewReportFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NewReportFragment extends BaseFragment implements NewReportContract.View {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Null when the fragment was created without an arguments bundle.
     */
    private String mParam1;
    private String mParam2;

    /**
     * The host activity, set in onAttach and reset to null in onDetach. The forwarding methods
     * below use it without a null check, so they work only while the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * These views belong to the activity's layout, not this fragment's, so setToolbar fills them
     * and unbind() does not clear them.
     */
    LinearLayout reportlinearLayout;
    MaterialSpinner spinnerNumber;
    TextView toolbarTextView;
    ImageView toolbardate;
    Toolbar toolbar;
    NewRepostPresenter presenter;
    /**
     * Filled by ButterKnife.bind in onCreateView and cleared by the unbinder in onDestroyView.
     */
    @BindView(R.id.trip)
    LinearLayout trip;
    @BindView(R.id.fleet)
    LinearLayout fleet;
    @BindView(R.id.halt)
    LinearLayout halt;
    @BindView(R.id.idle)
    LinearLayout idle;
    @BindView(R.id.overspeed)
    LinearLayout overspeed;
    @BindView(R.id.behavior)
    LinearLayout behavior;
    @BindView(R.id.fence)
    LinearLayout fence;
    @BindView(R.id.fencetrip)
    LinearLayout fencetrip;
    @BindView(R.id.rootplay)
    LinearLayout rootplay;
    @BindView(R.id.subscription)
    LinearLayout subscription;
    ImageView calander;
    ImageView logout;
    ImageView backbutton;
    Unbinder unbinder;

    public NewReportFragment() {
    }


    /**
     * The values go through the arguments bundle rather than fields because the framework keeps
     * the arguments when it recreates the fragment.
     */
    public static NewReportFragment newInstance(String param1, String param2) {
        NewReportFragment fragment = new NewReportFragment();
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
        // onAttach has already run by now, so getContext() returns the host activity.
        presenter = new NewRepostPresenter(DataRepository.getInstance(ApiManger.getInstance(),
                DbManager.getInstance(getContext()), PreferenceManager.getInstance()), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        // The Unbinder is kept for onDestroyView; binding must happen before the view is returned,
        // or clicks would not reach onViewClicked.
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        return view;
    }

    /**
     * Each view is looked up in the activity; if the activity layout lacks an id, the lookup
     * returns null and the first setVisibility or setText call throws. The calendar is made
     * INVISIBLE, so it keeps its space in the toolbar, while the report layout and logout are made
     * GONE.
     */
    private void setToolbar() {
        reportlinearLayout=getActivity().findViewById(R.id.reportlayout);
        toolbarTextView = getActivity().findViewById(R.id.toolbarhead);
        toolbardate = getActivity().findViewById(R.id.calender);
        toolbar = getActivity().findViewById(R.id.toolbar);
        reportlinearLayout = getActivity().findViewById(R.id.reportlayout);
        spinnerNumber = getActivity().findViewById(R.id.spinnervehiclenumber);
        backbutton = getActivity().findViewById(R.id.backbutton);
        logout = getActivity().findViewById(R.id.logout);
        toolbarTextView.setVisibility(View.VISIBLE);
        toolbarTextView.setText("Reports");
        reportlinearLayout.setVisibility(View.GONE);
        toolbardate.setVisibility(View.INVISIBLE);
        toolbardate.setImageResource(R.drawable.ic_trans_calender);
        backbutton.setVisibility(View.VISIBLE);
        logout.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the fragment is detached and the listener is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here at attach time, before any tap
        // could reach a null-checked call.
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
        mListener = null;
    }

    @Override
    public void onTripClickListener() {
        mListener.onTripClickListener();
    }

    @Override
    public void onFleetClickListener() {
        mListener.onFleetClickListener();
    }

    @Override
    public void onHaltClickListener() {
        mListener.onHaltClickListener();
    }

    @Override
    public void onIdleClickListener() {
        mListener.onIdleClickListener();
    }

    @Override
    public void onOverSpeedClickListener() {
        mListener.onOverSpeedClickListener();
    }

    @Override
    public void onBehaviorClickListener() {
        mListener.onBehaviorClickListener();
    }

    @Override
    public void onFenceClickListener() {
        mListener.onFenceClickListener();
    }

    @Override
    public void onFenceTripClickListener() {
        mListener.onFenceTripClickListener();
    }

    @Override
    public void onRootplayClickListener() {
        mListener.onRootplayClickListener();
    }

    @Override
    public void onSubscriptionClickListener() {
        mListener.onSubscriptionClickListener();
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Reached only through onButtonPressed; the tile taps use the ten methods that follow.
         */
        void onFragmentInteraction(Uri uri);

        void onTripClickListener();

        void onFleetClickListener();

        void onHaltClickListener();

        void onIdleClickListener();

        void onOverSpeedClickListener();

        void onBehaviorClickListener();

        void onFenceClickListener();

        void onFenceTripClickListener();

        void onRootplayClickListener();

        void onSubscriptionClickListener();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound tile fields so the destroyed view tree is not kept; a later
        // onCreateView binds a fresh Unbinder.
        unbinder.unbind();
    }

    @OnClick({R.id.trip, R.id.fleet, R.id.halt, R.id.idle, R.id.overspeed, R.id.behavior, R.id.fence, R.id.fencetrip, R.id.rootplay, R.id.subscription})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.trip:
                onTripClickListener();
                break;
            case R.id.fleet:
                onFleetClickListener();
                break;
            case R.id.halt:
                onHaltClickListener();
                break;
            case R.id.idle:
                onIdleClickListener();
                break;
            case R.id.overspeed:
                onOverSpeedClickListener();
                break;
            case R.id.behavior:
                onBehaviorClickListener();
                break;
            case R.id.fence:
                onFenceClickListener();
                break;
            case R.id.fencetrip:
                onFenceTripClickListener();
                break;
            case R.id.rootplay:
                onRootplayClickListener();
                break;
            case R.id.subscription:
                onSubscriptionClickListener();
                break;
        }
    }
}
