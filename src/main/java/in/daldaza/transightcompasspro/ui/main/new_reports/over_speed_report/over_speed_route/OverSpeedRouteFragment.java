package in.daldaza.transightcompasspro.ui.main.new_reports.over_speed_report.over_speed_route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaredrummler.materialspinner.MaterialSpinner;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.ui.base.BaseFragment;

/**
 * One vehicle's route on a date with its over-speed points.
 */
public class OverSpeedRouteFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.selectVehicleSpinner)
    MaterialSpinner selectVehicleSpinner;
    @BindView(R.id.calendarIv)
    ImageView calendarIv;
    @BindView(R.id.selectVehicleLayout)
    CardView selectVehicleLayout;
    @BindView(R.id.detailLayout)
    CardView detailLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.abc)
    ImageView abc;
    Unbinder unbinder;

    private String mParam1, mParam2;

    public OverSpeedRouteFragment() {
        // Required empty public constructor
    }

    public static OverSpeedRouteFragment newInstance(String param1, String param2) {
        OverSpeedRouteFragment fragment = new OverSpeedRouteFragment();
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_over_speed_route, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.calendarIv)
    public void onViewClicked() {
    }
}
