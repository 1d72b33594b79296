/*
 * Shows a paged list of vehicle alerts for one alert type, taken from the first argument, and
 * passes row clicks to the host activity. onCreate builds the presenter once; each onCreateView
 * binds the views, attaches a paging scroll listener and a new adapter, clears the presenter's
 * list and asks for the first page. The presenter then calls back into notifyAdapter, nodata and
 * dataAvilable, and the scroll listener asks it for further pages. The host must implement
 * OnFragmentInteractionListener, which onAttach checks.
 */
package in.daldaza.transightcompasspro.ui.main.alerts.alert_vehicle;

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
import in.daldaza.transightcompasspro.utils.PaginationScrollListener;

public class AlertVehicleFragment extends BaseFragment implements AlertVehicleContract.View{

    /**
     * Bundle keys shared by newInstance and onCreate; the first one carries the alert type that is
     * sent with every request.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * alerttype stays null when the fragment has no arguments.
     */
    private String alerttype,mParam2;
    private OnFragmentInteractionListener mListener;
    @BindView(R.id.recyclrview)
    RecyclerView recyclrview;
    Unbinder unbinder;
    AlertVehiclePresenter presenter;
    String AlertType = "";
    private AlertVehicleAdapter alertVehicleAdapter;
    @BindView(R.id.nodata)
    TextView nodata;

    public AlertVehicleFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both values in the arguments bundle, where they survive the system recreating the
     * fragment through the empty constructor.
     */
    public static AlertVehicleFragment newInstance(String param1, String param2) {
        AlertVehicleFragment fragment = new AlertVehicleFragment();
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
            alerttype = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The presenter is built once per fragment instance, not once per view, so its list and
        // paging state outlive onDestroyView; onCreateView resets them.
        presenter = new AlertVehiclePresenter(DataRepository.getInstance(ApiManger.getInstance(),
                DbManager.getInstance(getActivity()), PreferenceManager.getInstance()),this,getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_alert_vehicle, container, false);
        // Binding has to come first, because initUi and setAdapter use recyclrview.
        unbinder = ButterKnife.bind(this, view);
        initUi();
        setAdapter();
        // The adapter must exist before this request, because the response calls notifyAdapter.
        // A view built again, with the presenter kept, loads the list afresh from page 1.
        presenter.removeAll();
        presenter.alerVehicleApi(alerttype);
        return view;
    }

    private void initUi() {
        // The scroll listener gets the same layout manager that the list uses.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclrview.setLayoutManager(linearLayoutManager);
        // Every listener callback defers to the presenter: it asks loadMore for the next page of
        // the same alert type and reads the page count and the loading and last-page flags from
        // the presenter.
        recyclrview.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                presenter.loadMore(alerttype);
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

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that lacks the listener fails here, at attach time, rather than at the first row
        // click.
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
    public void onDestroyView() {
        super.onDestroyView();
        // Sets recyclrview and nodata to null; nodata() and dataAvilable() check for that.
        unbinder.unbind();
    }

    @Override
    public void notifyAdapter() {
        // Redraws every row; the presenter calls this after it clears the list, appends a page or
        // drops the placeholder.
        alertVehicleAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAdapter() {
        // A new adapter is made for each new view; it reads its items directly from the presenter.
        alertVehicleAdapter = new AlertVehicleAdapter(presenter, getActivity(), LayoutInflater.from(getActivity()));
        recyclrview.setAdapter(alertVehicleAdapter);
    }

    @Override
    public void onAlertVehicleSubscriptionClickListener(String type, String vechile_id) {
        // Passes the alert type and vehicle id of a clicked row to the host activity.
        mListener.onAlertVehicleSubscriptionClickListener(type, vechile_id);
    }

    // An answer may come while the view is gone; onCreateView then loads the list again.
    @Override
    public void nodata() {
        // Testing nodata alone is enough, because unbind sets it and recyclrview to null together.
        if (nodata != null) {
            recyclrview.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dataAvilable() {
        if (nodata != null) {
            recyclrview.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
        void onAlertVehicleSubscriptionClickListener(String type, String vechile_id);
    }
}
