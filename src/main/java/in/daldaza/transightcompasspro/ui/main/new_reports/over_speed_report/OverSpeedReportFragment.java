package in.daldaza.transightcompasspro.ui.main.new_reports.over_speed_report;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsFragment;

/**
 * Over-speed report: the vehicles that exceeded the limit on a date; a row opens the vehicle's
 * route with its over-speed points.
 */
public class OverSpeedReportFragment extends ReportRowsFragment implements OverSpeedReportContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1, mParam2;
    private OnFragmentInteractionListener mListener;
    private OverSpeedReportPresenter presenter;

    public OverSpeedReportFragment() {
        // Required empty public constructor
    }

    public static OverSpeedReportFragment newInstance(String param1, String param2) {
        OverSpeedReportFragment fragment = new OverSpeedReportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        presenter = new OverSpeedReportPresenter(repository(getActivity()), this);
    }

    @Override
    protected String title() {
        return getString(R.string.report_overspeed);
    }

    @Override
    protected ReportRowsContract.Presenter presenter() {
        return presenter;
    }

    @Override
    protected void load() {
        presenter.overSpeedApi(date);
    }

    @Override
    public void onOverSpeedVehicleClick(String vehicleId, String vehicleName) {
        mListener.onOverSpeedVehicleClickListener(vehicleId, vehicleName);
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
        void onOverSpeedVehicleClickListener(String vehicleId, String vehicleName);
    }
}
