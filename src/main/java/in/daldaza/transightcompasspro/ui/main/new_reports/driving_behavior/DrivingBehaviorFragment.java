package in.daldaza.transightcompasspro.ui.main.new_reports.driving_behavior;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsFragment;

/**
 * Driving behaviour report for a date: each vehicle's distance, top speed, times over the speed
 * limit and idling.
 */
public class DrivingBehaviorFragment extends ReportRowsFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1, mParam2;
    private OnFragmentInteractionListener mListener;
    private DrivingBehaviorPresenter presenter;

    public DrivingBehaviorFragment() {
        // Required empty public constructor
    }

    public static DrivingBehaviorFragment newInstance(String param1, String param2) {
        DrivingBehaviorFragment fragment = new DrivingBehaviorFragment();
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
        presenter = new DrivingBehaviorPresenter(repository(getActivity()), this);
    }

    @Override
    protected String title() {
        return getString(R.string.report_behavior);
    }

    @Override
    protected ReportRowsContract.Presenter presenter() {
        return presenter;
    }

    @Override
    protected void load() {
        presenter.drivingBehaviorApi(date);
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
