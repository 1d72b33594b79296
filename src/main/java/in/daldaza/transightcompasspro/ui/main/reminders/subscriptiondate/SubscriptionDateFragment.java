/*
 * Lists one vehicle's due dates, fetched for a given type. onCreate reads the vehicle id and type
 * from the arguments and builds the presenter. onCreateView blanks the toolbar title, installs an
 * adapter backed by that presenter and starts the request. The presenter then either fills its
 * list, sets the title to the vehicle number and asks for a refresh, or calls nodata to swap the
 * list for a message. The toolbar views belong to the host activity, which must also implement the
 * nested listener.
 */
package in.daldaza.transightcompasspro.ui.main.reminders.subscriptiondate;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.local.DbManager;
import in.daldaza.transightcompasspro.data.pref.PreferenceManager;
import in.daldaza.transightcompasspro.data.remote.ApiManger;
import in.daldaza.transightcompasspro.ui.base.BaseFragment;

/**
 * The renewal dates of one vehicle: its documents' for type "renewals", its subscription's for
 * "subscription". The toolbar shows the vehicle number once the dates are in.
 */
public class SubscriptionDateFragment extends BaseFragment implements SubscriptionDateContract.View {

    /**
     * Bundle keys for the vehicle id and the type.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.reportListView)
    RecyclerView reportListView;
    @BindView(R.id.nodata)
    TextView nodata;
    Unbinder unbinder;

    /**
     * Both come from the arguments and stay null if the fragment was made without them.
     */
    private String vehicleId, type;
    private OnFragmentInteractionListener mListener;
    private SubscriptionDateAdapter adapter;
    SubscriptionDatePresenter presenter;

    public SubscriptionDateFragment() {
        // Required empty public constructor
    }

    public static SubscriptionDateFragment newInstance(String vehicleId, String type) {
        SubscriptionDateFragment fragment = new SubscriptionDateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, vehicleId);
        args.putString(ARG_PARAM2, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            vehicleId = getArguments().getString(ARG_PARAM1);
            type = getArguments().getString(ARG_PARAM2);
        }
        // The presenter is built from the repository singleton, with this fragment as its view.
        presenter = new SubscriptionDatePresenter(DataRepository.getInstance(ApiManger.getInstance(),
                DbManager.getInstance(getActivity()), PreferenceManager.getInstance()), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscription_date, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((TextView) getActivity().findViewById(R.id.toolbarhead)).setText("");
        getActivity().findViewById(R.id.backbutton).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.reportlayout).setVisibility(View.GONE);
        getActivity().findViewById(R.id.calender).setVisibility(View.GONE);
        // The layout manager and adapter go in before the request, because the presenter's
        // notifyAdapter uses the adapter field.
        reportListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setAdapter();
        presenter.subscriptionDateApi(vehicleId, type);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setAdapter() {
        // The adapter reads from the presenter directly and holds no data of its own.
        adapter = new SubscriptionDateAdapter(presenter, LayoutInflater.from(getActivity()));
        reportListView.setAdapter(adapter);
    }

    @Override
    public void notifyAdapter() {
        // Redraws all rows from the presenter's current list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Writes into the host activity's toolbar title, not into a view of this fragment.
     */
    @Override
    public void setVehicleNumber(String vehicleNumber) {
        ((TextView) getActivity().findViewById(R.id.toolbarhead)).setText(vehicleNumber);
    }

    @Override
    public void nodata() {
        // Hides the list and shows the message; nothing in this class switches them back while
        // this view lives.
        reportListView.setVisibility(View.GONE);
        nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach if the host does not implement the listener.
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

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
