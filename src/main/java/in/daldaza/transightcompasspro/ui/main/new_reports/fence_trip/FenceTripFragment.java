/*
 * Fence trip report screen. The shared report-list fragment supplies the list, while this class
 * plugs in FenceTripPresenter and the title and forwards row clicks to the hosting activity. The
 * host must implement OnFragmentInteractionListener: onAttach stores it and onDetach clears it, so
 * clicks are forwarded only while the fragment is attached.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.fence_trip;

import android.content.Context;
import android.net.Uri;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListFragment;

/**
 * Fence trip report: per vehicle, its trips between fences on a date; a row opens the trips.
 */
public class FenceTripFragment extends ReportListFragment {

    private OnFragmentInteractionListener mListener;

    public FenceTripFragment() {
        // Required empty public constructor
    }

    public static FenceTripFragment newInstance(String param1, String param2) {
        return withArgs(new FenceTripFragment(), param1, param2);
    }

    @Override
    protected ReportListContract.Presenter createPresenter(DataRepository dataRepository) {
        return new FenceTripPresenter(dataRepository, this);
    }

    @Override
    protected String title() {
        return getString(R.string.report_fencetrip);
    }

    @Override
    public void onVehicleClick(String vehicleId, String vehicleName) {
        // Passes the vehicle id and number on unchanged, through the listener stored in onAttach.
        mListener.onFenceTripVehicleClickListener(vehicleId, vehicleName);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // A host without the interface fails here, when the fragment attaches, rather than on
            // the first row click.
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
        void onFenceTripVehicleClickListener(String vehicleId, String vehicleName);
    }
}
