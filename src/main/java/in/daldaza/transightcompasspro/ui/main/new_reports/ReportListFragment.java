package in.daldaza.transightcompasspro.ui.main.new_reports;

import android.app.Activity;
import android.app.DatePickerDialog;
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
import in.daldaza.transightcompasspro.app.AppConstants;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.local.DbManager;
import in.daldaza.transightcompasspro.data.pref.PreferenceManager;
import in.daldaza.transightcompasspro.data.remote.ApiManger;
import in.daldaza.transightcompasspro.ui.base.BaseFragment;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * A report of one date shown as a list, which the report screens extend with their title,
 * presenter and host listener. param1 is the date (today when empty), param2 the vehicle id:
 * "" for all the user's vehicles, whose screens pick the date from the toolbar's calendar icon.
 */
public abstract class ReportListFragment extends BaseFragment implements ReportListContract.View {
    protected static final String ARG_PARAM1 = "param1";
    protected static final String ARG_PARAM2 = "param2";

    protected String date;
    protected String vehicleId;
    ReportListContract.Presenter presenter;
    private ReportListAdapter adapter;

    @BindView(R.id.reportDate)
    TextView reportDate;
    @BindView(R.id.reportListView)
    RecyclerView reportListView;
    @BindView(R.id.nodata)
    TextView nodata;
    Unbinder unbinder;

    protected static <F extends ReportListFragment> F withArgs(F fragment, String param1, String param2) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    protected abstract ReportListContract.Presenter createPresenter(DataRepository dataRepository);

    /** The toolbar title's string id. */
    protected abstract int title();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        date = getArguments().getString(ARG_PARAM1);
        vehicleId = getArguments().getString(ARG_PARAM2);
        if (date == null || date.isEmpty()) {
            date = getServerDate(new Date());
        }
        presenter = createPresenter(DataRepository.getInstance(ApiManger.getInstance(),
                DbManager.getInstance(getActivity()), PreferenceManager.getInstance()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        setToolbar();
        reportListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ReportListAdapter(presenter, inflater);
        reportListView.setAdapter(adapter);
        loadReport();
        return view;
    }

    private void setToolbar() {
        Activity activity = getActivity();
        TextView toolbarhead = activity.findViewById(R.id.toolbarhead);
        toolbarhead.setText(title());
        toolbarhead.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.backbutton).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.reportlayout).setVisibility(View.GONE);
        activity.findViewById(R.id.logout).setVisibility(View.GONE);
        ImageView calender = activity.findViewById(R.id.calender);
        calender.setImageResource(R.drawable.ic_trans_calender);
        calender.setVisibility(vehicleId.isEmpty() ? View.VISIBLE : View.GONE);
        calender.setOnClickListener(v -> pickDate());
    }

    private void pickDate() {
        final Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(AppConstants.sdfServerDate.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        new DatePickerDialog(getActivity(), (picker, year, month, day) -> {
            calendar.set(year, month, day);
            date = getServerDate(calendar.getTime());
            loadReport();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void loadReport() {
        reportDate.setText(date);
        presenter.reportApi(date, vehicleId);
    }

    @Override
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void nodata() {
        reportListView.setVisibility(View.GONE);
        nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void dataAvilable() {
        reportListView.setVisibility(View.VISIBLE);
        nodata.setVisibility(View.GONE);
    }

    @Override
    public void onVehicleClick(String vehicleId) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
