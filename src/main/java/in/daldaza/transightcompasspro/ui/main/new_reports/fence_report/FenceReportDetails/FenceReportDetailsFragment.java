/*
 * newInstance shifts its parameters one place right behind an empty date. For example, ("12", "AB
 * 1", "7") gives param1 "" (today), param2 "12" (vehicle id), param3 "AB 1" (the title) and param4
 * "7" (the fence). Because the date is empty, the base class also shows the calendar.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.fence_report.FenceReportDetails;

import android.content.Context;
import android.net.Uri;

import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListFragment;

/**
 * The entries and exits of one vehicle (param1 its id, param2 its number) at a fence (param3) on
 * a date.
 */
public class FenceReportDetailsFragment extends ReportListFragment {

    private OnFragmentInteractionListener mListener;

    public FenceReportDetailsFragment() {
        // Required empty public constructor
    }

    public static FenceReportDetailsFragment newInstance(String param1, String param2, String param3) {
        // The leading "" lands in param1, the base class's date.
        return withArgs(new FenceReportDetailsFragment(), "", param1, param2, param3);
    }

    @Override
    protected ReportListContract.Presenter createPresenter(DataRepository dataRepository) {
        // Runs from the base onCreate, after the arguments are set, so arg(4), the fence id, is
        // already readable.
        return new FenceReportDetailsPresenter(dataRepository, this, arg(4));
    }

    @Override
    protected String title() {
        // The vehicle number passed as newInstance's second parameter.
        return arg(3);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or attaching throws.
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
    }
}
