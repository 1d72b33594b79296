/*
 * Over-speed report screen. It plugs OverSpeedReportPresenter and the report_overspeed title into
 * the shared report-list fragment and forwards a row click to the host. The host must implement
 * OnFragmentInteractionListener; the reference is kept only between onAttach and onDetach.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.over_speed_report;

import android.content.Context;
import android.net.Uri;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListFragment;

/**
 * Over-speed report: the vehicles that exceeded the limit on a date; a row opens the vehicle's
 * route with its over-speed points.
 */
public class OverSpeedReportFragment extends ReportListFragment {

    private OnFragmentInteractionListener mListener;

    public OverSpeedReportFragment() {
        // Required empty public constructor
    }

    public static OverSpeedReportFragment newInstance(String param1, String param2) {
        return withArgs(new OverSpeedReportFragment(), param1, param2);
    }

    @Override
    protected ReportListContract.Presenter createPresenter(DataRepository dataRepository) {
        return new OverSpeedReportPresenter(dataRepository, this);
    }

    @Override
    protected String title() {
        return getString(R.string.report_overspeed);
    }

    @Override
    public void onVehicleClick(String vehicleId, String vehicleName) {
        // Forwards the vehicle id and number, the pair OverSpeedRouteFragment takes as param1 and
        // param2. The date is not part of the call, and that screen sets its own date to today
        // when its view is created.
        mListener.onOverSpeedVehicleClickListener(vehicleId, vehicleName);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Checked on attach, so a host without the interface fails at once.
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
        void onOverSpeedVehicleClickListener(String vehicleId, String vehicleName);
    }
}
