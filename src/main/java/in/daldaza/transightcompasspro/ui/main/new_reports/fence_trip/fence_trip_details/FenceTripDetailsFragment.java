package in.daldaza.transightcompasspro.ui.main.new_reports.fence_trip.fence_trip_details;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsFragment;

/**
 * The trips of one vehicle (param1 its id, param2 its number) between fences on a date.
 */
public class FenceTripDetailsFragment extends ReportRowsFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1, mParam2;
    private OnFragmentInteractionListener mListener;
    private FenceTripDetailsPresenter presenter;

    public FenceTripDetailsFragment() {
        // Required empty public constructor
    }

    public static FenceTripDetailsFragment newInstance(String param1, String param2) {
        FenceTripDetailsFragment fragment = new FenceTripDetailsFragment();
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
        presenter = new FenceTripDetailsPresenter(repository(getActivity()), this);
    }

    @Override
    protected String title() {
        return mParam2;
    }

    @Override
    protected ReportRowsContract.Presenter presenter() {
        return presenter;
    }

    @Override
    protected void load() {
        presenter.fenceTripDetailsApi(mParam1, date);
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
