/*
 * Builds its presenter in onCreate, then inflates the list, sets the toolbar, attaches an adapter
 * built around the presenter and requests the alert types. A swipe clears the presenter's rows and
 * requests them again. The presenter calls back through notifyAdapter and
 * removeswipeRefreshLoader, and a tapped type is forwarded to the host activity, which must
 * implement OnFragmentInteractionListener.
 */
package in.daldaza.transightcompasspro.ui.main.alerts.AlertTypes;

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

/**
 * The alert types with their counts; a swipe reloads them, a tapped type opens its vehicles.
 */
public class AlertTypeFragment extends BaseFragment implements AlertTypeContract.View {

    /**
     * Bundle keys for the two strings passed to newInstance.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.reportListView)
    RecyclerView reportListView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are only valid between
     * those two calls.
     */
    Unbinder unbinder;

    private String mParam1, mParam2;
    private OnFragmentInteractionListener mListener;
    private AlertTypeAdapter alertTypeAdapter;
    /**
     * Created once in onCreate, so the same presenter serves every view this fragment inflates.
     */
    AlertTypePresenter presenter;

    public AlertTypeFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments go through the Bundle so they survive the framework recreating the fragment with
     * the empty constructor.
     */
    public static AlertTypeFragment newInstance(String param1, String param2) {
        AlertTypeFragment fragment = new AlertTypeFragment();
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
        // The repository is a shared instance built from the API, database and preference
        // singletons; the activity context reaches the database manager.
        presenter = new AlertTypePresenter(DataRepository.getInstance(ApiManger.getInstance(),
                DbManager.getInstance(getActivity()), PreferenceManager.getInstance()), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alert_type, container, false);
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        reportListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must exist before the request: the answer calls notifyAdapter.
        setAdapter();
        // The presenter appends each answer, so a reload clears the list first.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            presenter.removeAll();
            presenter.alertTypeApi();
        });
        presenter.alertTypeApi();
        return view;
    }

    /**
     * Reuses the host activity's toolbar views: sets the alert title, shows the back button and
     * hides the report and calendar controls, so the activity layout must contain these ids.
     */
    private void setToolbar() {
        ((TextView) getActivity().findViewById(R.id.toolbarhead)).setText(R.string.vehicle_alerts);
        getActivity().findViewById(R.id.backbutton).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.reportlayout).setVisibility(View.GONE);
        getActivity().findViewById(R.id.calender).setVisibility(View.GONE);
    }

    @Override
    public void setAdapter() {
        // The adapter receives the presenter and the activity; the fragment itself holds no list.
        alertTypeAdapter = new AlertTypeAdapter(presenter, getActivity(), LayoutInflater.from(getActivity()));
        reportListView.setAdapter(alertTypeAdapter);
    }

    @Override
    public void notifyAdapter() {
        alertTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void removeswipeRefreshLoader() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onTypeClickListener(String type) {
        // Forwards to the host; mListener is null after onDetach, so this must not run once the
        // fragment is detached.
        mListener.onTypeClickListener(type);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time instead of on the first
        // tap.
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
        void onTypeClickListener(String type);
    }
}
