/*
 * Creates the presenter in onCreate; onCreateView binds views, prepares the toolbar, list, pager
 * and swipe handler, then requests the vehicle list for the current filter and the status counts.
 * The four status cards change the filter and request the list again, while the counts are
 * requested only on first load and on swipe. Row actions come back from the presenter as view
 * calls, and navigation goes to the host activity through OnFragmentInteractionListener. The
 * presenter answers through notifyAdapter, hideRefreshView, the no-data toggles and
 * setVehicleStatusData.
 */
package in.daldaza.transightcompasspro.ui.main.dashboard;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.app.AppConstants;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.local.DbManager;
import in.daldaza.transightcompasspro.data.model.vehiclestatus.VehicleStatusData;
import in.daldaza.transightcompasspro.data.pref.PreferenceManager;
import in.daldaza.transightcompasspro.data.remote.ApiManger;
import in.daldaza.transightcompasspro.ui.base.BaseFragment;
import in.daldaza.transightcompasspro.utils.PaginationScrollListener;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

/**
 * Home screen: the user's vehicles with their status, filtered and paged, and the count of
 * vehicles per status. The presenter owns the list; swipe reloads the current filter from page 1.
 */
public class DashboardFragment extends BaseFragment implements DashboardContract.View {

    /**
     * Bundle keys for newInstance's two strings, read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /** Icons the edit dialog offers, for the icon codes "1" to "5" (as the map markers use them). */
    private static final int[] ICONS = {R.drawable.ic_bike_small, R.drawable.ic_car_small,
            R.drawable.ic_bus_small, R.drawable.ic_truck_small, R.drawable.ic_trailer_small};

    @BindView(R.id.topLayout)
    FrameLayout topLayout;
    @BindView(R.id.dashboardListView)
    RecyclerView dashboardListView;
    @BindView(R.id.runningTv)
    TTextViewSfUiText runningTv;
    @BindView(R.id.haltedTv)
    TTextViewSfUiText haltedTv;
    @BindView(R.id.idlingTv)
    TTextViewSfUiText idlingTv;
    @BindView(R.id.seeAllLayout)
    LinearLayout seeAllLayout;
    @BindView(R.id.titleTv)
    TTextViewSfUiText titleTv;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.runningLayout)
    CardView runningLayout;
    @BindView(R.id.haltedLayout)
    CardView haltedLayout;
    @BindView(R.id.idlingLayout)
    CardView idlingLayout;
    @BindView(R.id.middleLayout)
    RelativeLayout middleLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.noView)
    TextView noView;
    /**
     * Releases the ButterKnife bindings in onDestroyView; the bound fields must not be touched
     * after that.
     */
    Unbinder unbinder;

    private String mParam1, mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * Created in onCreate, before any view exists, and given this fragment as its view and its
     * context.
     */
    DashboardPresenter presenter;
    private DashboardAdapter adapter;
    /**
     * Holds only the last edit dialog shown, which dismissAlert closes.
     */
    private AlertDialog alertDialog;
    /** The filter shown, reused by swipe refresh. */
    private String status = AppConstants.ALL;

    /**
     * The framework recreates fragments through this constructor, so setup belongs in onCreate.
     */
    public DashboardFragment() {
        // Required empty public constructor
    }

    public static DashboardFragment newInstance(String param1, String param2) {
        DashboardFragment fragment = new DashboardFragment();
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
        // Gets the shared repository built from the API, database and preference singletons.
        presenter = new DashboardPresenter(DataRepository.getInstance(ApiManger.getInstance(),
                DbManager.getInstance(getActivity()), PreferenceManager.getInstance()), this, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupToolbar();
        initUi();
        // The filter lives in a field, so a recreated view shows and requests the last chosen
        // filter rather than resetting to all.
        titleTv.setText(status);
        // false marks an ordinary load, as opposed to the swipe refresh below.
        presenter.dashboardApi(status, false);
        // Status counts are requested without the filter.
        presenter.vehicleStatusApi();
        return view;
    }

    private void setupToolbar() {
        // The activity toolbar is shared with other screens, so each setting is reapplied here:
        // dashboard title, no back button, report and calendar hidden, logout shown.
        TextView toolbarTextView = getActivity().findViewById(R.id.toolbarhead);
        toolbarTextView.setText(R.string.dashboard_title);
        getActivity().findViewById(R.id.backbutton).setVisibility(View.GONE);
        getActivity().findViewById(R.id.reportlayout).setVisibility(View.GONE);
        getActivity().findViewById(R.id.calender).setVisibility(View.GONE);
        getActivity().findViewById(R.id.logout).setVisibility(View.VISIBLE);
    }

    private void initUi() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        dashboardListView.setLayoutManager(linearLayoutManager);
        // The adapter must exist before the first request: removeAll calls notifyAdapter.
        adapter = new DashboardAdapter(presenter, getActivity(), LayoutInflater.from(getActivity()));
        dashboardListView.setAdapter(adapter);
        // The listener asks the presenter for paging state on each check and calls loadMore when
        // it decides another page is needed; its hide and show hooks do nothing here.
        dashboardListView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                presenter.loadMore();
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
                // Reloads with the filter last chosen, not the default, and refreshes the counts
                // too.
                presenter.dashboardApi(status, true);
                presenter.vehicleStatusApi();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.seeAllLayout, R.id.runningLayout, R.id.haltedLayout, R.id.idlingLayout})
    public void onViewClicked(View view) {
        // seeAllLayout falls to default, so any id other than the three status cards selects all
        // vehicles.
        switch (view.getId()) {
            case R.id.runningLayout:
                status = AppConstants.RUNNING;
                break;
            case R.id.haltedLayout:
                status = AppConstants.HALTED;
                break;
            case R.id.idlingLayout:
                status = AppConstants.IDLE;
                break;
            default:
                status = AppConstants.ALL;
        }
        titleTv.setText(status);
        // A card tap neither clears the list here nor refreshes the counts; only the list request
        // is sent.
        presenter.dashboardApi(status, false);
    }

    @Override
    public String getStringValue(int id) {
        // Lets the presenter resolve string resources through the fragment.
        return getString(id);
    }

    /** Edit dialog of one row: OK renames the vehicle, tapping an icon stores that icon. */
    @Override
    public void showDialog(DashboardViewHolder holder, final int position, String vehicleName, String imageUrl, final String vehicleId) {
        // Inflated with no parent because the dialog supplies its own container.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_dashboard_edit, null);
        final EditText nameEt = dialogView.findViewById(R.id.vehicleNameEt);
        nameEt.setText(vehicleName);
        LinearLayout iconLayout = dialogView.findViewById(R.id.iconLayout);
        // Builds one tappable image per icon; index 0 maps to code "1", so the truck at index 3
        // sends "4".
        for (int i = 0; i < ICONS.length; i++) {
            final String iconCode = String.valueOf(i + 1);
            ImageView icon = new ImageView(getActivity());
            icon.setImageResource(ICONS[i]);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An icon tap sends the edit at once with no file, separately from the OK
                    // button, and does not close the dialog.
                    presenter.editVehicle(vehicleId, iconCode, null);
                }
            });
            // Width 0 with weight 1 splits the row equally among the five icons.
            iconLayout.addView(icon, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dashboard_edit_vehicle)
                .setView(dialogView)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Trimmed so a name of only spaces counts as empty; an empty name sends
                    // nothing, and the dialog still closes.
                    String name = nameEt.getText().toString().trim();
                    if (!name.isEmpty()) {
                        // The rename goes by row position, not vehicle id, so the presenter's list
                        // must still hold the same row.
                        presenter.renameVehicle(name, position);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void dismissAlert() {
        // Skips dismissing when no dialog has been shown yet.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void startVehicleDtailsFragment(String vehicleId, String vehicleNumber, String distance) {
        // Navigation goes through the host; mListener is null after onDetach.
        mListener.onVehicleDetailsClickListener(vehicleId, vehicleNumber, distance);
    }

    @Override
    public void onRouteClickListener(String vehicleName, String vehicleId) {
        mListener.onRouteClickListener(vehicleName, vehicleId);
    }

    @Override
    public void onHistoryClickListener(String vehicleName, String vehicleId) {
        mListener.onHistoryClickListener(vehicleName, vehicleId);
    }

    @Override
    public void onLocateClickListener(String vehicleName, String vehicleId) {
        mListener.onLocateClickListener(vehicleName, vehicleId);
    }

    @Override
    public void hideRefreshView() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void notifyAdapter() {
        // Redraws every row from the presenter's current list, since the adapter reads its count
        // from the presenter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setRecyclerView() {
        // Only makes the list visible; the no-data text is hidden separately by hideNodata.
        dashboardListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNodata() {
        // Hides the list as well, so leaving the empty state needs both setRecyclerView and
        // hideNodata.
        dashboardListView.setVisibility(View.GONE);
        noView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNodata() {
        noView.setVisibility(View.GONE);
    }

    @Override
    public void setVehicleStatusData(VehicleStatusData vehicleStatusData) {
        // The counts are displayed as returned, with no formatting here.
        runningTv.setText(vehicleStatusData.getRunning());
        haltedTv.setText(vehicleStatusData.getHalted());
        idlingTv.setText(vehicleStatusData.getIdle());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the listener fails at attach time, before any navigation call could reach
        // a null listener.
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
        // Cleared so the detached fragment no longer holds the activity.
        mListener = null;
    }

    /**
     * Implemented by the host activity: the dashboard forwards history, route, locate and details
     * requests here.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
        void onHistoryClickListener(String vehicleName, String vehicleId);
        void onRouteClickListener(String vehicleName, String vehicleId);
        void onLocateClickListener(String vehicleName, String vehicleId);
        void onVehicleDetailsClickListener(String vehicleId, String vehicleNumber, String distance);
    }
}
