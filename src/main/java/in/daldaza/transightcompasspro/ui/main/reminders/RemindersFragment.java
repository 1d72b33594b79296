/*
 * Shows the reminders menu with two entries and passes the tapped one to the host activity as a
 * type string. The documents entry passes "renewals" and the other entry passes "subscription".
 * The host must implement the nested listener, which onAttach checks. The fragment also reaches
 * into the host's own layout to set the toolbar. The presenter is built in onCreate from the
 * repository singleton, with this fragment as its view.
 */
package in.daldaza.transightcompasspro.ui.main.reminders;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.local.DbManager;
import in.daldaza.transightcompasspro.data.pref.PreferenceManager;
import in.daldaza.transightcompasspro.data.remote.ApiManger;
import in.daldaza.transightcompasspro.ui.base.BaseFragment;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

/**
 * Reminders menu: document renewals ("renewals", the vehicles with documents due) and vehicle
 * alerts ("subscription", which the host opens as the alert types).
 */
public class RemindersFragment extends BaseFragment implements ReminderContract.View {

    /**
     * Bundle keys for the two strings that newInstance stores and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.vehiclesubscription)
    TTextViewSfUiText vehiclesubscription;
    @BindView(R.id.vehiclesub)
    LinearLayout vehiclesub;
    @BindView(R.id.vehicledocuments)
    TTextViewSfUiText vehicledocuments;
    @BindView(R.id.outerlayout)
    LinearLayout outerlayout;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private String mParam1, mParam2;
    private OnFragmentInteractionListener mListener;
    ReminderPresenter presenter;

    public RemindersFragment() {
        // Required empty public constructor
    }

    public static RemindersFragment newInstance(String param1, String param2) {
        RemindersFragment fragment = new RemindersFragment();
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
        presenter = new ReminderPresenter(DataRepository.getInstance(ApiManger.getInstance(),
                DbManager.getInstance(getActivity()), PreferenceManager.getInstance()), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminders, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs on each view creation, so the toolbar is set again whenever the view is rebuilt.
        setToolbar();
        return view;
    }

    private void setToolbar() {
        ((TextView) getActivity().findViewById(R.id.toolbarhead)).setText(R.string.tab_reminders);
        // Shows the back button and hides the report and calendar controls for this screen.
        getActivity().findViewById(R.id.backbutton).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.reportlayout).setVisibility(View.GONE);
        getActivity().findViewById(R.id.calender).setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.vehiclesubscription, R.id.vehicledocuments})
    public void onViewClicked(View view) {
        // The documents entry maps to "renewals"; any other bound id, which here is the
        // subscription entry, maps to "subscription".
        onVehicleSubscriptionClickListener(view.getId() == R.id.vehicledocuments ? "renewals" : "subscription");
    }

    @Override
    public void onVehicleSubscriptionClickListener(String subcriptiontype) {
        // Hands the type to the host; mListener is set from attach until detach.
        mListener.onVehicleSubscriptionClickListener(subcriptiontype);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time rather than on the
        // first tap.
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
        // Cleared so the fragment keeps no reference to the detached activity.
        mListener = null;
    }

    /**
     * The host's side: the second method receives "renewals" or "subscription" from the menu.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
        void onVehicleSubscriptionClickListener(String subcriptiontype);
    }
}
