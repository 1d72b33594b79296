package in.daldaza.transightcompasspro.ui.main.new_reports.report_rows;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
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
 * A list report of one date: today until the user picks another with the toolbar's calendar.
 * Subclasses name the report, give its presenter and ask it for the rows of date in load().
 */
public abstract class ReportRowsFragment extends BaseFragment implements ReportRowsContract.View {

    /** Gets a date the user picked, as yyyy-MM-dd. */
    public interface OnDatePicked {
        void onDatePicked(String date);
    }

    @BindView(R.id.recyclrview)
    RecyclerView recyclrview;
    @BindView(R.id.nodata)
    TextView nodata;
    Unbinder unbinder;
    protected String date;

    protected abstract String title();

    protected abstract ReportRowsContract.Presenter presenter();

    protected abstract void load();

    protected int layout() {
        return R.layout.fragment_alert_vehicle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(layout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        recyclrview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclrview.setAdapter(new ReportRowsAdapter(presenter(), inflater));
        date = getServerDate(new Date());
        showDate();
        load();
        return view;
    }

    private void showDate() {
        setToolbar(getActivity(), getString(R.string.report_on_date, title(), date),
                v -> pickDate(getActivity(), date, picked -> {
                    date = picked;
                    showDate();
                    load();
                }));
    }

    @Override
    public void showRows(boolean any) {
        // An answer may come after the user has left the screen.
        if (nodata == null) {
            return;
        }
        recyclrview.getAdapter().notifyDataSetChanged();
        recyclrview.setVisibility(any ? View.VISIBLE : View.GONE);
        nodata.setVisibility(any ? View.GONE : View.VISIBLE);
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
     * Sets the activity's toolbar for a report screen: the title, the back button, no report bar,
     * and the calendar with onCalendar as its click (hidden when onCalendar is null).
     */
    public static void setToolbar(Activity activity, String title, View.OnClickListener onCalendar) {
        ((TextView) activity.findViewById(R.id.toolbarhead)).setText(title);
        activity.findViewById(R.id.backbutton).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.reportlayout).setVisibility(View.GONE);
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
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
