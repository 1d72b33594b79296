package in.daldaza.transightcompasspro.ui.main.new_reports;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
 * presenter and host listener. param1 is the date (today when empty), param2 the vehicle id ("" for
 * all the user's vehicles); a screen may keep more in param3, param4. A vehicle's details opened
 * on a date keep that date; every other report picks its date from the toolbar's calendar.
 */
public abstract class ReportListFragment extends BaseFragment implements ReportListContract.View {

    /** Gets a date the user picked, as yyyy-MM-dd. */
    public interface OnDatePicked {
        void onDatePicked(String date);
    }

    protected String date;
    protected String vehicleId;
    private boolean picksDate;
    ReportListContract.Presenter presenter;
    private ReportListAdapter adapter;

    @BindView(R.id.reportDate)
    TextView reportDate;
    @BindView(R.id.reportListView)
    RecyclerView reportListView;
    @BindView(R.id.nodata)
    TextView nodata;
    Unbinder unbinder;

    /** Puts params into the fragment's arguments as param1, param2, ... */
    protected static <F extends ReportListFragment> F withArgs(F fragment, String... params) {
        Bundle args = new Bundle();
        for (int i = 0; i < params.length; i++) {
            args.putString("param" + (i + 1), params[i]);
        }
        fragment.setArguments(args);
        return fragment;
    }

    protected String arg(int number) {
        return getArguments().getString("param" + number);
    }

    protected abstract ReportListContract.Presenter createPresenter(DataRepository dataRepository);

    protected abstract String title();

    protected int layout() {
        return R.layout.fragment_report_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        date = arg(1);
        vehicleId = arg(2);
        picksDate = TextUtils.isEmpty(date) || vehicleId.isEmpty();
        if (TextUtils.isEmpty(date)) {
            date = getServerDate(new Date());
        }
        presenter = createPresenter(repository(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        setToolbar(getActivity(), title(), picksDate ? v -> pickDate(getActivity(), date, picked -> {
            date = picked;
            loadReport();
        }) : null);
        reportListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ReportListAdapter(presenter, inflater);
        reportListView.setAdapter(adapter);
        loadReport();
        return view;
    }

    private void loadReport() {
        reportDate.setText(date);
        load();
    }

    /** Asks the presenter for the rows of date. */
    protected void load() {
        presenter.reportApi(date, vehicleId);
    }

    @Override
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void nodata() {
        showList(false);
    }

    @Override
    public void dataAvilable() {
        showList(true);
    }

    private void showList(boolean any) {
        // An answer may come after the user has left the screen.
        if (nodata != null) {
            reportListView.setVisibility(any ? View.VISIBLE : View.GONE);
            nodata.setVisibility(any ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onVehicleClick(String vehicleId, String vehicleName) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /** The app's repository, which every presenter works with. */
    public static DataRepository repository(Context context) {
        return DataRepository.getInstance(ApiManger.getInstance(), DbManager.getInstance(context),
                PreferenceManager.getInstance());
    }

    /**
     * Sets the activity's toolbar for a report screen: the title, the back button, no report bar
     * or logout, and the calendar with onCalendar as its click (hidden when onCalendar is null).
     */
    public static void setToolbar(Activity activity, String title, View.OnClickListener onCalendar) {
        TextView toolbarhead = activity.findViewById(R.id.toolbarhead);
        toolbarhead.setText(title);
        toolbarhead.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.backbutton).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.reportlayout).setVisibility(View.GONE);
        activity.findViewById(R.id.logout).setVisibility(View.GONE);
        ImageView calender = activity.findViewById(R.id.calender);
        calender.setImageResource(R.drawable.ic_trans_calender);
        calender.setVisibility(onCalendar == null ? View.GONE : View.VISIBLE);
        calender.setOnClickListener(onCalendar);
    }

    /** Opens a date picker on date (yyyy-MM-dd). */
    public static void pickDate(Context context, String date, OnDatePicked onPicked) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(AppConstants.sdfServerDate.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        new DatePickerDialog(context, (picker, year, month, day) -> {
            calendar.set(year, month, day);
            onPicked.onDatePicked(AppConstants.sdfServerDate.format(calendar.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
