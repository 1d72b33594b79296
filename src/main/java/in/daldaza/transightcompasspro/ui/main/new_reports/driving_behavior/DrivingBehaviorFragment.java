/*
 * Lets the base class read the date and vehicle id, request the rows through
 * DrivingBehaviorPresenter and switch between the list and the empty message. This class adds only
 * the presenter, the title and the host listener. Attaching fails unless the host activity
 * implements OnFragmentInteractionListener.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.driving_behavior;

import android.content.Context;
import android.net.Uri;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListFragment;

/**
 * Driving behaviour report for a date: each vehicle's distance, top speed, times over the speed
 * limit and idling.
 */
public class DrivingBehaviorFragment extends ReportListFragment {

    /**
     * Set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public DrivingBehaviorFragment() {
        // Required empty public constructor
    }

    /**
     * param1 is the date, and empty means today; param2 is the vehicle id. Either one being empty
     * shows the toolbar calendar.
     */
    public static DrivingBehaviorFragment newInstance(String param1, String param2) {
        return withArgs(new DrivingBehaviorFragment(), param1, param2);
    }

    @Override
    protected ReportListContract.Presenter createPresenter(DataRepository dataRepository) {
        return new DrivingBehaviorPresenter(dataRepository, this);
    }

    @Override
    protected String title() {
        return getString(R.string.report_behavior);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the listener, attaching throws a RuntimeException that
        // names the context.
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
        // Cleared so the fragment keeps no reference to an activity it has left.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
