/*
 * Halt report screen. It plugs HaltReportPresenter and the report_halt title into the shared
 * report-list fragment and turns a row click into a call asking the host to open that vehicle's
 * halts. The host must implement OnFragmentInteractionListener; the reference is held from
 * onAttach to onDetach.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.halt_report;

import android.content.Context;
import android.net.Uri;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListFragment;

/**
 * Halt report: the vehicles that halted on a date; a row opens that vehicle's halts.
 */
public class HaltReportFragment extends ReportListFragment {

    private OnFragmentInteractionListener mListener;

    public HaltReportFragment() {
        // Required empty public constructor
    }

    public static HaltReportFragment newInstance(String param1, String param2) {
        return withArgs(new HaltReportFragment(), param1, param2);
    }

    @Override
    protected ReportListContract.Presenter createPresenter(DataRepository dataRepository) {
        return new HaltReportPresenter(dataRepository, this);
    }

    @Override
    protected String title() {
        return getString(R.string.report_halt);
    }

    @Override
    public void onVehicleClick(String vehicleId, String vehicleName) {
        // Forwards the fragment's inherited date field and the vehicle id, not the vehicle number
        // as the fence trip and over-speed screens do, so the host gets the day the list was
        // loaded for.
        mListener.onHaltVehicleClickListener(date, vehicleId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // A host without the interface fails as soon as the fragment attaches.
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
        void onHaltVehicleClickListener(String date, String vid);
    }
}
