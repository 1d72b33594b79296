/*
 * Shows the paged list of vehicles with renewals due, and offers setToolbar, which the category
 * and cart screens also use. onCreateView binds the list, sets the toolbar with a cart action,
 * attaches an adapter backed by the presenter, registers a scroll listener that asks the presenter
 * for the next page, and requests the first page. Paging state lives only in the presenter; the
 * listener reads isLastPage and isLoading from it. A row tap goes through onVehicleClickListener
 * to the host activity, which must implement OnFragmentInteractionListener.
 */
package in.daldaza.transightcompasspro.ui.main.renewals.renewal_vehicle;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import in.daldaza.transightcompasspro.utils.PaginationScrollListener;

/**
 * The vehicles due for renewal. The tab passes "renewals" and back passes "": both show the same
 * list, so the arguments are not read.
 */
public class RenewalVehicleFragment extends BaseFragment implements RenewalVehicleContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.reportListView)
    RecyclerView reportListView;
    Unbinder unbinder;

    private RenewalVehiclePresenter presenter;
    private RenewalVehicleAdapter adapter;
    private OnFragmentInteractionListener mListener;

    public RenewalVehicleFragment() {
        // Required empty public constructor
    }

    public static RenewalVehicleFragment newInstance(String param1, String param2) {
        RenewalVehicleFragment fragment = new RenewalVehicleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built in onCreate rather than onCreateView, so it and its loaded pages
        // belong to the fragment instead of its view.
        presenter = new RenewalVehiclePresenter(DataRepository.getInstance(ApiManger.getInstance(), DbManager.getInstance(getActivity()), PreferenceManager.getInstance()), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle, container, false);
        unbinder = ButterKnife.bind(this, view);
        setToolbar(getActivity(), getString(R.string.tab_renewals), () -> {
            if (mListener != null) {
                mListener.onCartClickListener();
            }
        });
        // Kept in a local so the same instance can go both to the list and to the scroll listener.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        reportListView.setLayoutManager(layoutManager);
        adapter = new RenewalVehicleAdapter(presenter, inflater);
        reportListView.setAdapter(adapter);
        reportListView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // loadMore returns without making a request once isLastPage is true.
                presenter.loadMore();
            }

            @Override
            public int getTotalPageCount() {
                return 0;
            }

            @Override
            public boolean isLastPage() {
                // Both flags come straight from the presenter, so the listener holds no paging
                // state of its own.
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
        // The first page is requested after the adapter and listener are in place, since the reply
        // calls notifyAdapter.
        presenter.vehicleListApi();
        return view;
    }

    /**
     * The toolbar of the renewal screens: title and back button, and the cart icon only where
     * onCart is given (its listener is replaced each time, so no earlier screen's stays).
     */
    public static void setToolbar(Activity activity, CharSequence title, Runnable onCart) {
        // Each findViewById must find its view in the activity's layout; a missing id returns
        // null, and the next call on it throws NullPointerException.
        activity.findViewById(R.id.reportlayout).setVisibility(View.GONE);
        activity.findViewById(R.id.backbutton).setVisibility(View.VISIBLE);
        TextView head = activity.findViewById(R.id.toolbarhead);
        head.setVisibility(View.VISIBLE);
        head.setText(title);
        // The activity's R.id.calender view is reused as the cart button, with its image swapped
        // for the cart icon.
        ImageView cart = activity.findViewById(R.id.calender);
        cart.setImageResource(R.drawable.ic_trans_cart);
        cart.setVisibility(onCart == null ? View.GONE : View.VISIBLE);
        cart.setOnClickListener(onCart == null ? null : v -> onCart.run());
    }

    @Override
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onVehicleClickListener(String vehicleId, String vehicleName) {
        // Forwards the id and number that the presenter took from the tapped row to the host
        // activity.
        mListener.onVehicleRenewalsClickListener(vehicleId, vehicleName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; unbinding the same binding twice throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Fails at attach time if the host cannot take row and cart taps.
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

        void onVehicleRenewalsClickListener(String vehicleId, String vehicleName);

        void onCartClickListener();
    }
}
