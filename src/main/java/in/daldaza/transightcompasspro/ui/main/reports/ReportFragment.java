/*
 * Plugs the trip report into the shared ReportListFragment screen by supplying a ReportPresenter
 * and the title string, while the base class handles the list. The hosting context must implement
 * OnFragmentInteractionListener, or attaching fails.
 */
package in.daldaza.transightcompasspro.ui.main.reports;

import android.content.Context;
import android.net.Uri;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListFragment;

/**
 * Trip report: each trip of the user's vehicles on a date.
 */
public class ReportFragment extends ReportListFragment {

    private OnFragmentInteractionListener mListener;

    public ReportFragment() {
        // Required empty public constructor
    }

    public static ReportFragment newInstance(String param1, String param2) {
        // The two params go to the base class's withArgs, which hands back the same fragment typed
        // as ReportFragment.
        return withArgs(new ReportFragment(), param1, param2);
    }

    @Override
    protected ReportListContract.Presenter createPresenter(DataRepository dataRepository) {
        return new ReportPresenter(dataRepository, this);
    }

    @Override
    protected String title() {
        return getString(R.string.report_trip);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check runs on every attach, so a host that lacks the interface fails as soon as the
        // fragment is added.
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
        // Dropped on detach so the fragment holds no reference to the old host.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
