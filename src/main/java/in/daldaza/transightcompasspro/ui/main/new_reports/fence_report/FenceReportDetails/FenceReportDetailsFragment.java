package in.daldaza.transightcompasspro.ui.main.new_reports.fence_report.FenceReportDetails;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsFragment;

/**
 * The entries and exits of one vehicle (param1 its id, param2 its number) at a fence (param3) on
 * a date.
 */
public class FenceReportDetailsFragment extends ReportRowsFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String mParam1, mParam2, mParam3;
    private OnFragmentInteractionListener mListener;
    private FenceReportDetailsPresenter presenter;

    public FenceReportDetailsFragment() {
        // Required empty public constructor
    }

    public static FenceReportDetailsFragment newInstance(String param1, String param2, String param3) {
        FenceReportDetailsFragment fragment = new FenceReportDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
        }
        presenter = new FenceReportDetailsPresenter(repository(getActivity()), this);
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
        presenter.fenceReportDetailsApi(mParam1, mParam3, date);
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
