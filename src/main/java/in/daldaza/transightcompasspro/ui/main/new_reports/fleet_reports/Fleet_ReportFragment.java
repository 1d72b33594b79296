/*
 * Fleet report screen. The shared report-list fragment handles the list, while this class supplies
 * FleetReportPresenter and the report_fleet title, with no row click handling of its own. onAttach
 * requires the host to implement OnFragmentInteractionListener, and onDetach drops the reference.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.fleet_reports;

import android.content.Context;
import android.net.Uri;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListFragment;

/**
 * Fleet report: each of the user's vehicles' totals on a date.
 */
public class Fleet_ReportFragment extends ReportListFragment {

    private OnFragmentInteractionListener mListener;

    public Fleet_ReportFragment() {
        // Required empty public constructor
    }

    public static Fleet_ReportFragment newInstance(String param1, String param2) {
        // Passes both strings unchanged to the parent's withArgs helper.
        return withArgs(new Fleet_ReportFragment(), param1, param2);
    }

    @Override
    protected ReportListContract.Presenter createPresenter(DataRepository dataRepository) {
        return new FleetReportPresenter(dataRepository, this);
    }

    @Override
    protected String title() {
        return getString(R.string.report_fleet);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Throwing here makes a host without the interface fail as soon as the fragment is
            // attached.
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
