package in.daldaza.transightcompasspro.ui.main.dashboard;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.ui.base.BaseFragment;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

/**
 * Home screen: the user's vehicles with their status, filtered and paged.
 */
public class DashboardFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.topLayout)
    FrameLayout topLayout;
    @BindView(R.id.dashboardListView)
    RecyclerView dashboardListView;
    @BindView(R.id.runningTv)
    TTextViewSfUiText runningTv;
    @BindView(R.id.haltedTv)
    TTextViewSfUiText haltedTv;
    @BindView(R.id.idlingTv)
    TTextViewSfUiText idlingTv;
    @BindView(R.id.seeAllLayout)
    LinearLayout seeAllLayout;
    @BindView(R.id.titleTv)
    TTextViewSfUiText titleTv;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.runningLayout)
    CardView runningLayout;
    @BindView(R.id.haltedLayout)
    CardView haltedLayout;
    @BindView(R.id.idlingLayout)
    CardView idlingLayout;
    @BindView(R.id.middleLayout)
    RelativeLayout middleLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.noView)
    TextView noView;
    Unbinder unbinder;

    private String mParam1, mParam2;
    private OnFragmentInteractionListener mListener;

    public DashboardFragment() {
        // Required empty public constructor
    }

    public static DashboardFragment newInstance(String param1, String param2) {
        DashboardFragment fragment = new DashboardFragment();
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
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.seeAllLayout, R.id.runningLayout, R.id.haltedLayout, R.id.idlingLayout})
    public void onViewClicked(View view) {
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
        void onHistoryClickListener(String vid, String vname);
        void onRouteClickListener(String vid, String vname);
        void onLocateClickListener(String vid, String vname);
        void onVehicleDetailsClickListener(String vid, String vname, String vehicleNumber);
    }
}
