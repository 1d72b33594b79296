/*
 * Idle report screen. It plugs IdleReportPresenter and the report_idle title into the shared
 * report-list fragment and forwards a row click to the host so that it can open that vehicle's
 * idle periods. The host must implement OnFragmentInteractionListener: onAttach stores it and
 * onDetach clears it.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.idleReport;

import android.content.Context;
import android.net.Uri;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListFragment;

/**
 * Idle report: the vehicles that idled on a date; a row opens that vehicle's idles.
 */
public class IdelRepotFragment extends ReportListFragment {

    private OnFragmentInteractionListener mListener;

    public IdelRepotFragment() {
        // Required empty public constructor
    }

    public static IdelRepotFragment newInstance(String param1, String param2) {
        return withArgs(new IdelRepotFragment(), param1, param2);
    }

    @Override
    protected ReportListContract.Presenter createPresenter(DataRepository dataRepository) {
        return new IdleReportPresenter(dataRepository, this);
    }

    @Override
    protected String title() {
        return getString(R.string.report_idle);
    }

    @Override
    public void onVehicleClick(String vehicleId, String vehicleName) {
        // Passes the fragment's current date and the vehicle id, like the halt screen; the vehicle
        // number from the row is not forwarded.
        mListener.onIdelVehicleClickListener(date, vehicleId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Attaching fails at once if the host lacks the interface.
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
        void onIdelVehicleClickListener(String date, String vid);
    }
}
