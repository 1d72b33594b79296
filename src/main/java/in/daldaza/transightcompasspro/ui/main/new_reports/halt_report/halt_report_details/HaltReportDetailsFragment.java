/*
 * Lists one vehicle's halts, backed by HaltReportDetailsPresenter, under the report_halt title it
 * shares with the halt list screen. Rows have no click handling here. The host must implement
 * OnFragmentInteractionListener or onAttach throws, and onDetach clears the stored reference.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.halt_report.halt_report_details;

import android.content.Context;
import android.net.Uri;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListFragment;

/**
 * The halts of one vehicle on a date.
 */
public class HaltReportDetailsFragment extends ReportListFragment {

    private OnFragmentInteractionListener mListener;

    public HaltReportDetailsFragment() {
        // Required empty public constructor
    }

    public static HaltReportDetailsFragment newInstance(String param1, String param2) {
        // Uses the same two-string withArgs form as the list screens, unlike
        // FenceTripDetailsFragment, which adds an empty string first.
        return withArgs(new HaltReportDetailsFragment(), param1, param2);
    }

    @Override
    protected ReportListContract.Presenter createPresenter(DataRepository dataRepository) {
        return new HaltReportDetailsPresenter(dataRepository, this);
    }

    @Override
    protected String title() {
        // Same title as the halt list, so the two screens are told apart only by their rows.
        return getString(R.string.report_halt);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
