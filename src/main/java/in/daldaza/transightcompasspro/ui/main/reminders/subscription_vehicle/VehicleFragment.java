/*
 * Shows the vehicles of one subscription type as a paged list and passes picks and cart taps up to
 * the host activity. onCreate reads the type from the arguments and builds a VehiclePresenter that
 * lives as long as the fragment. Each onCreateView binds the layout, takes over the host's toolbar
 * views, attaches a new adapter and pagination listener, and asks the presenter for page 1. The
 * presenter calls back through notifyAdapter, and the host must implement
 * OnFragmentInteractionListener or attaching fails.
 */
package in.daldaza.transightcompasspro.ui.main.reminders.subscription_vehicle;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaredrummler.materialspinner.MaterialSpinner;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.local.DbManager;
import in.daldaza.transightcompasspro.data.pref.PreferenceManager;
import in.daldaza.transightcompasspro.data.remote.ApiManger;
import in.daldaza.transightcompasspro.ui.base.BaseFragment;
import in.daldaza.transightcompasspro.utils.AppLogger;
import in.daldaza.transightcompasspro.utils.PaginationScrollListener;

public class VehicleFragment extends BaseFragment implements VehicleContract.View {
    /**
     * Created in onCreate, so it outlives view rebuilds and keeps its list and page state across
     * them.
     */
    VehiclePresenter presenter;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Toolbar toolbar;
    LinearLayout reportlinearLayout;
    Unbinder unbinder;
    @BindView(R.id.reportListView)
    RecyclerView reportListView;
    /**
     * The subscription type from the first argument; it is sent with every list request and handed
     * to the host when a vehicle is picked.
     */
    private String subcriptiontype;
    private String mParam2;
    TextView toolbarTextView;
    ImageView imageCart, calander;
    String date;
    MaterialSpinner spinnerNumber;
    private VehicleAdapter vehicleAdapter;
    private OnFragmentInteractionListener mListener;

    /**
     * param1 becomes the subscription type; param2 is stored in mParam2.
     */
    public static VehicleFragment newInstance(String param1, String param2) {
        VehicleFragment fragment = new VehicleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public VehicleFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subcriptiontype = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The repository is built from the app's singletons; getActivity() is non-null here
        // because onAttach has already run.
        presenter = new VehiclePresenter(DataRepository.getInstance(ApiManger.getInstance(), DbManager.getInstance(getActivity()), PreferenceManager.getInstance()), VehicleFragment.this);
        AppLogger.e(subcriptiontype + " abc");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_vehicle, container, false);
        // Binding comes first because it fills reportListView, which initUi needs. setAdapter must
        // run before removeAll, since removeAll calls notifyAdapter on the adapter field.
        unbinder = ButterKnife.bind(this, view);
        initUi();
        setAdapter();
        // A view built again, with the presenter kept, loads the list afresh from page 1.
        presenter.removeAll();
        presenter.vehicleLIstApi(subcriptiontype);
        // Runs after initUi because it uses the toolbar views that initUi looked up.
        setupToolbar();

        return view;
    }

    /**
     * Hides the report strip and the cart icon and shows a fixed title in the host's toolbar.
     */
    private void setupToolbar() {
        reportlinearLayout.setVisibility(View.GONE);
        toolbarTextView.setVisibility(View.VISIBLE);
        imageCart.setVisibility(View.GONE);
        toolbarTextView.setText("Documents Renewals");
    }

    private void initUi() {
        // These views are looked up in the host activity's layout, not in this fragment's, so the
        // host must contain these ids.
        reportlinearLayout = getActivity().findViewById(R.id.reportlayout);
        toolbarTextView = getActivity().findViewById(R.id.toolbarhead);
        imageCart = getActivity().findViewById(R.id.calender);
        // The icon is swapped for a cart, and a tap on it goes to the host activity, until
        // onDestroyView takes the listener off the shared icon again.
        imageCart.setImageResource(R.drawable.ic_trans_cart);
        imageCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCartClickListener();
            }
        });
        toolbar = getActivity().findViewById(R.id.toolbar);
        reportlinearLayout = getActivity().findViewById(R.id.reportlayout);
        spinnerNumber = getActivity().findViewById(R.id.spinnervehiclenumber);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reportListView.setLayoutManager(linearLayoutManager);
        // The scroll listener only reads paging state and asks for more; the presenter decides
        // whether a next page exists and makes the request.
        reportListView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                presenter.loadMore(subcriptiontype);
            }

            @Override
            public int getTotalPageCount() {
                return presenter.getTotalPageCount();
            }

            @Override
            public boolean isLastPage() {
                return presenter.isLastPage();
            }

            @Override
            public boolean isLoading() {
                return presenter.isLoading();
            }

            @Override
            public void hideView() {

            }

            @Override
            public void showShowView() {

            }
        });
    }

    /**
     * Passes the uri to the host if one is attached, and does nothing after onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other context fails at once with a
        // RuntimeException that names it.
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
        // Cleared on detach so the fragment keeps no reference to the activity it has left.
        mListener = null;
    }

    @Override
    public void notifyAdapter() {
        vehicleAdapter.notifyDataSetChanged();
    }

    /**
     * Makes a new adapter over the same presenter each time it is called, so a rebuilt view gets
     * its own adapter.
     */
    @Override
    public void setAdapter() {
        vehicleAdapter = new VehicleAdapter(presenter, getActivity(), LayoutInflater.from(getActivity()));
        reportListView.setAdapter(vehicleAdapter);
    }

    @Override
    public void onSubscriptionVehicleClickListener(String vehicleId, String vehicelNumber) {
        // Sends the host the row id and this fragment's subscription type.
        mListener.onVehicleSubscriptionClickListener(vehicleId, subcriptiontype);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets reportListView to null, and the cart listener is cleared so taps on the
        // host's icon stop reaching this fragment.
        unbinder.unbind();
        imageCart.setOnClickListener(null);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        void onVehicleSubscriptionClickListener(String vehicleId, String type);

        void onCartClickListener();
    }
}
