/*
 * Lists one vehicle's trips between fences, backed by FenceTripDetailsPresenter. Unlike the
 * sibling screens, it passes three strings to withArgs, an empty one first, and takes its title
 * from arg(3) instead of a string resource. The host must implement OnFragmentInteractionListener,
 * or attaching throws.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.fence_trip.fence_trip_details;

import android.content.Context;
import android.net.Uri;

import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListFragment;

/**
 * The trips of one vehicle (param1 its id, param2 its number) between fences on a date.
 */
public class FenceTripDetailsFragment extends ReportListFragment {

    private OnFragmentInteractionListener mListener;

    public FenceTripDetailsFragment() {
        // Required empty public constructor
    }

    public static FenceTripDetailsFragment newInstance(String param1, String param2) {
        // The empty string comes ahead of the vehicle id and number. Adding or reordering values
        // here changes what arg(3) returns in title().
        return withArgs(new FenceTripDetailsFragment(), "", param1, param2);
    }

    @Override
    protected ReportListContract.Presenter createPresenter(DataRepository dataRepository) {
        return new FenceTripDetailsPresenter(dataRepository, this);
    }

    @Override
    protected String title() {
        return arg(3);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Checked at attach time, so a host without the interface fails at once.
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
