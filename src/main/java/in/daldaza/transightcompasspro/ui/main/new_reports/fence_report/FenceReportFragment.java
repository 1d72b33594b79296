package in.daldaza.transightcompasspro.ui.main.new_reports.fence_report;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.model.fence_list.FenceListModel;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.report_rows.ReportRowsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fence report: pick a fence, then the vehicles that entered or left it on a date; a row opens
 * the vehicle's entries and exits.
 */
public class FenceReportFragment extends ReportRowsFragment implements FenceReportContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1, mParam2;
    private OnFragmentInteractionListener mListener;
    @BindView(R.id.fenceSpinner)
    MaterialSpinner fenceSpinner;
    private FenceReportPresenter presenter;
    /**
     * The chosen fence. MainActivity opens this screen with "0" from the menu and "" on back
     * (W10): both mean no fence chosen yet, so the screen always starts at the fence picker.
     */
    private String fenceId = "";

    public FenceReportFragment() {
        // Required empty public constructor
    }

    public static FenceReportFragment newInstance(String param1, String param2) {
        FenceReportFragment fragment = new FenceReportFragment();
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
        presenter = new FenceReportPresenter(repository(getActivity()), this);
    }

    @Override
    protected int layout() {
        return R.layout.fragment_fence_report;
    }

    @Override
    protected String title() {
        return getString(R.string.report_fence);
    }

    @Override
    protected ReportRowsContract.Presenter presenter() {
        return presenter;
    }

    /** With no fence chosen yet, loads the fences to pick from. */
    @Override
    protected void load() {
        if (fenceId.isEmpty()) {
            presenter.fenceListApi();
        } else {
            presenter.fenceReportApi(fenceId, date);
        }
    }

    @Override
    public void setFences(List<FenceListModel.Data> fences) {
        List<String> names = new ArrayList<>();
        for (FenceListModel.Data fence : fences) {
            names.add(fence.getName());
        }
        fenceSpinner.setItems(names);
        fenceSpinner.setOnItemSelectedListener((view, position, id, item) -> {
            fenceId = fences.get(position).getId();
            load();
        });
    }

    @Override
    public void onFenceVehicleClick(String vehicleId, String vehicleName) {
        mListener.onFenceVehicleClickListener(vehicleId, vehicleName, fenceId);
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
        void onFenceVehicleClickListener(String vehicleId, String vehicleName, String fenceId);
    }
}
