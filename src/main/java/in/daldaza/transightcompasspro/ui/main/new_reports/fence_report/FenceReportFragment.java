package in.daldaza.transightcompasspro.ui.main.new_reports.fence_report;

import android.content.Context;
import android.net.Uri;

import butterknife.BindView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.model.fence_list.FenceListModel;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListContract;
import in.daldaza.transightcompasspro.ui.main.new_reports.ReportListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fence report: pick a fence, then the vehicles that entered or left it on a date; a row opens
 * the vehicle's entries and exits.
 */
public class FenceReportFragment extends ReportListFragment implements FenceReportContract.View {

    private OnFragmentInteractionListener mListener;
    @BindView(R.id.fenceSpinner)
    MaterialSpinner fenceSpinner;
    private FenceReportPresenter fencePresenter;
    /** The chosen fence; the screen always starts at the fence picker (see newInstance). */
    private String fenceId = "";

    public FenceReportFragment() {
        // Required empty public constructor
    }

    /**
     * MainActivity passes param1 "0" from the menu and "" on back: both mean no fence chosen
     * yet, so it is not kept, and the report starts today.
     */
    public static FenceReportFragment newInstance(String param1, String param2) {
        return withArgs(new FenceReportFragment(), "", param2);
    }

    @Override
    protected ReportListContract.Presenter createPresenter(DataRepository dataRepository) {
        return fencePresenter = new FenceReportPresenter(dataRepository, this);
    }

    @Override
    protected int layout() {
        return R.layout.fragment_fence_report;
    }

    @Override
    protected String title() {
        return getString(R.string.report_fence);
    }

    /** With no fence chosen yet, loads the fences to pick from. */
    @Override
    protected void load() {
        if (fenceId.isEmpty()) {
            fencePresenter.fenceListApi();
        } else {
            fencePresenter.reportApi(date, fenceId);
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
    public void onVehicleClick(String vehicleId, String vehicleName) {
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
