/*
 * Shows a vehicle's history rows for a range of days and lets the user move either end with a date
 * picker. onCreate reads the arguments, sets the range to the last seven days and builds the
 * presenter. onCreateView sets up the toolbar and the list and loads; every date pick reloads. The
 * presenter fills its own list and calls notifyAdapter, and the adapter reads that list through
 * the presenter.
 */
package in.daldaza.transightcompasspro.ui.main.history;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.app.AppConstants;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.local.DbManager;
import in.daldaza.transightcompasspro.data.pref.PreferenceManager;
import in.daldaza.transightcompasspro.data.remote.ApiManger;
import in.daldaza.transightcompasspro.ui.base.BaseFragment;

import java.util.Calendar;

/**
 * The travel history of one vehicle over a period (the last 7 days until another is picked): its
 * trips, halts and idles, one row each. Arguments: vehicle number, vehicle id.
 */
public class HistoryFragment extends BaseFragment implements HistoryContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.fromTv)
    TextView fromTv;
    @BindView(R.id.toTv)
    TextView toTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    Unbinder unbinder;

    private String vehicleName, vehicleId;
    /**
     * Both ends start at the current moment, and onCreate moves from back six days. They are
     * fields of the fragment, so a picked range survives the view being rebuilt.
     */
    private final Calendar from = Calendar.getInstance(), to = Calendar.getInstance();
    private HistoryPresenter presenter;
    private HistoryAdapter adapter;

    public HistoryFragment() {
        // Required empty public constructor
    }

    public static HistoryFragment newInstance(String param1, String param2) {
        HistoryFragment fragment = new HistoryFragment();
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
            vehicleName = getArguments().getString(ARG_PARAM1);
            vehicleId = getArguments().getString(ARG_PARAM2);
        }
        // Six days back plus today makes seven days counting both ends: a fragment created on the
        // 10th of a month gets a range from the 4th to the 10th.
        from.add(Calendar.DAY_OF_MONTH, -6);
        presenter = new HistoryPresenter(DataRepository.getInstance(ApiManger.getInstance(),
                DbManager.getInstance(getActivity()), PreferenceManager.getInstance()), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The host activity's layout must contain these toolbar views; this screen hides the
        // report and calendar controls and shows back.
        getActivity().findViewById(R.id.reportlayout).setVisibility(View.GONE);
        getActivity().findViewById(R.id.calender).setVisibility(View.GONE);
        getActivity().findViewById(R.id.backbutton).setVisibility(View.VISIBLE);
        ((TextView) getActivity().findViewById(R.id.toolbarhead)).setText(vehicleName);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps no list of its own; it asks the presenter each time.
        adapter = new HistoryAdapter(presenter);
        recyclerView.setAdapter(adapter);
        loadHistory();
        return view;
    }

    private void loadHistory() {
        // The labels use the display format from AppConstants, while the request uses
        // getServerDate, so either format can change without touching the other.
        fromTv.setText(AppConstants.sdfViewDate.format(from.getTime()));
        toTv.setText(AppConstants.sdfViewDate.format(to.getTime()));
        presenter.historyApi(vehicleId, getServerDate(from.getTime()), getServerDate(to.getTime()));
    }

    /**
     * Picks the first or the last day of the period, then reloads.
     */
    @OnClick({R.id.fromTv, R.id.toTv})
    public void onViewClicked(View view) {
        // Picks which calendar the dialog edits; the variable is final so the lambda can capture
        // it.
        final Calendar day = view.getId() == R.id.fromTv ? from : to;
        // The dialog's month is zero-based like Calendar's, so the values pass straight through.
        // set keeps the time of day already in the calendar.
        new DatePickerDialog(getActivity(), (picker, year, month, dayOfMonth) -> {
            day.set(year, month, dayOfMonth);
            loadHistory();
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void notifyAdapter() {
        // Called by the presenter after each response, whether rows were added or cleared.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showLoadingIndicator() {
        // The check matters because a response can arrive after onDestroyView, when unbind has
        // already set progressBar to null.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoadingIndicator() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
