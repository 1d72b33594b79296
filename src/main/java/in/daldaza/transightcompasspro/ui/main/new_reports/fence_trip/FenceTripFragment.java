package in.daldaza.transightcompasspro.ui.main.new_reports.fence_trip;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsFragment;

/**
 * Fence trip report: per vehicle, its trips between fences on a date; a row opens the trips.
 */
public class FenceTripFragment extends ReportRowsFragment implements FenceTripContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1, mParam2;
    private OnFragmentInteractionListener mListener;
    private FenceTripPresenter presenter;

    public FenceTripFragment() {
        // Required empty public constructor
    }

    public static FenceTripFragment newInstance(String param1, String param2) {
        FenceTripFragment fragment = new FenceTripFragment();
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
        presenter = new FenceTripPresenter(repository(getActivity()), this);
    }

    @Override
    protected String title() {
        return getString(R.string.report_fencetrip);
    }

    @Override
    protected ReportRowsContract.Presenter presenter() {
        return presenter;
    }

    @Override
    protected void load() {
        presenter.fenceTripApi(date);
    }

    @Override
    public void onFenceTripVehicleClick(String vehicleId, String vehicleName) {
        mListener.onFenceTripVehicleClickListener(vehicleId, vehicleName);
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
        void onFenceTripVehicleClickListener(String vehicleId, String vehicleName);
    }
}
