/*
 * Shows one vehicle's alerts of one type as a list that loads more pages on scroll and reloads on
 * swipe. The type and vehicle id come from the arguments set by newInstance. The presenter, built
 * once in onCreate, keeps the list and the paging state, and it calls back into this view to
 * refresh the adapter, stop the swipe spinner and switch between the list and the no-data text.
 * Each new view resets the presenter and loads page 1, and the host activity must implement
 * OnFragmentInteractionListener.
 */
package in.daldaza.transightcompasspro.ui.main.alerts.alert_details;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

public class AlertDetailsFragment extends BaseFragment implements AlertDetailsContract.View {
    /**
     * These are the argument keys: the first holds the alert type and the second the vehicle id.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String type;
    private String vehicleId;

    private OnFragmentInteractionListener mListener;
    private AlertDetailsAdapter alertDetailsAdapter;

    AlertDetailPresenter presenter;

    @BindView(R.id.reportListView)
    RecyclerView reportListView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.nodata)
    TextView nodata;

    Unbinder unbinder;

    public AlertDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param type Parameter 1.
     * @param vehicleId Parameter 2.
     * @return A new instance of fragment AlertDetailsFragment.
     */
    public static AlertDetailsFragment newInstance(String type, String vehicleId) {
        AlertDetailsFragment fragment = new AlertDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, vehicleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields stay null and are passed to the presenter as null.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
            vehicleId = getArguments().getString(ARG_PARAM2);
        }
        // The presenter is built here rather than in onCreateView, so it outlives the view;
        // getContext supplies the colors used when rows are bound.
        presenter = new AlertDetailPresenter(DataRepository.getInstance(
                ApiManger.getInstance(), DbManager.getInstance(getActivity()), PreferenceManager.getInstance()), this, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alert_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        initUi();
        // The adapter must exist before removeAll, because removeAll calls notifyAdapter, which
        // uses it.
        setAdapter();
        // A view built again, with the presenter kept, loads the list afresh from page 1.
        presenter.removeAll();
        presenter.alertDetailsApi(vehicleId, type);
        return view;
    }

    private void initUi() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reportListView.setLayoutManager(mLayoutManager);
        // loadMoreItems forwards to loadMore with this fragment's vehicle and type, and the query
        // methods answer from the presenter's paging state; the two view hooks do nothing here.
        reportListView.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {

            @Override
            protected void loadMoreItems() {
                presenter.loadMore(vehicleId, type);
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

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Clearing first matters because replies append to the list; without it, a refresh
                // would repeat every row.
                presenter.removeAll();
                presenter.alertDetailsApi(vehicleId , type);
                // This runs as soon as alertDetailsApi returns, not when the answer comes;
                // removeswipeRefreshLoader stops the swipe spinner later.
                hideLoadingIndicator();
            }
        });

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener throws a RuntimeException.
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
    public void notifyAdapter() {
        // The whole list is redrawn, since the presenter adds, removes and clears rows without
        // reporting positions.
        alertDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAdapter() {
        // Each new view gets a new adapter, and every adapter reads the same presenter list.
        alertDetailsAdapter = new AlertDetailsAdapter(presenter, getActivity(), LayoutInflater.from(getActivity()));
        reportListView.setAdapter(alertDetailsAdapter);
    }

    @Override
    public void removeswipeRefreshLoader() {

        // Called after every successful response, including ones not started by a swipe, so the
        // spinner is stopped only when it is showing. An answer may come while the view is gone;
        // onCreateView then loads the list again.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void nodata() {
        // The check on nodata skips the switch once the view is unbound, because a late reply may
        // call this after onDestroyView.
        if (nodata != null) {
            reportListView.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dataAvilable() {
        if (nodata != null) {
            reportListView.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, and the null checks in removeswipeRefreshLoader,
        // nodata and dataAvilable depend on this.
        unbinder.unbind();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
