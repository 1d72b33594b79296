/*
 * Shows one vehicle's renewal categories in a list and lets the activity open the cart. onCreate
 * reads the vehicle id and name from the arguments and builds the presenter. onCreateView binds
 * the views, sets the shared renewal toolbar, attaches an adapter that reads from that presenter
 * and starts the category request. The presenter calls back notifyAdapter when rows arrive. The
 * hosting activity must implement OnFragmentInteractionListener, which receives cart taps.
 */
package in.daldaza.transightcompasspro.ui.main.renewals;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import in.daldaza.transightcompasspro.ui.main.renewals.renewal_vehicle.RenewalVehicleFragment;

/**
 * The renewal categories of one vehicle (param1 its id, param2 its name), to add to the cart;
 * the toolbar's cart icon opens the cart.
 */
public class RenewelFragment extends BaseFragment implements RenewelContract.View {

    /**
     * Bundle keys for the vehicle id and the vehicle name, written by newInstance and read in
     * onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.reportListView)
    RecyclerView reportListView;
    Unbinder unbinder;

    /**
     * mParam1 is the vehicle id sent with the category request, and mParam2 is the toolbar title.
     * Both stay null when the fragment has no arguments.
     */
    private String mParam1, mParam2;
    private RenewelPresenter presenter;
    private RenewelAdapter adapter;
    private OnFragmentInteractionListener mListener;

    public RenewelFragment() {
        // Required empty public constructor
    }

    public static RenewelFragment newInstance(String param1, String param2) {
        RenewelFragment fragment = new RenewelFragment();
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
        // The presenter lives from onCreate until the fragment ends, so it outlives a view that is
        // destroyed and rebuilt from the back stack.
        presenter = new RenewelPresenter(DataRepository.getInstance(ApiManger.getInstance(), DbManager.getInstance(getActivity()), PreferenceManager.getInstance()), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle, container, false);
        unbinder = ButterKnife.bind(this, view);
        RenewalVehicleFragment.setToolbar(getActivity(), mParam2, () -> {
            // mListener is cleared in onDetach, so this check keeps a tap after detach from
            // throwing.
            if (mListener != null) {
                mListener.onCartClickListener();
            }
        });
        reportListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RenewelAdapter(presenter, inflater);
        reportListView.setAdapter(adapter);
        // Requested only after the adapter exists, since the presenter's reply calls notifyAdapter
        // on it.
        presenter.categoryApi(mParam1);
        return view;
    }

    @Override
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; a second call on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Fails at attach time if the host activity cannot receive cart taps.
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

        void onCartClickListener();
    }
}
