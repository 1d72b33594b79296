/*
 * Shows the renewal cart list with its total and a buy button, and launches the payment screen.
 * onCreateView binds the views, sets the shared toolbar without a cart icon, attaches an adapter
 * backed by the presenter and requests the cart. The presenter answers through notifyAdapter and
 * setTotal. The buy button calls buyNow, and startPayment, called back with the order id, amount
 * and token, opens PaymentActivity.
 */
package in.daldaza.transightcompasspro.ui.main.renewals.renewel_cart;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import in.daldaza.transightcompasspro.ui.main.renewals.renewal_vehicle.RenewalVehicleFragment;

import standin.payment.PaymentActivity;

/**
 * The renewal cart and its payment. The gateway's checkout is started from the activity, so its
 * result (txStatus, orderId, referenceId) lands in MainActivity.onActivityResult.
 */
public class RenewelCartFragment extends BaseFragment implements RenewelCartContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The request code the activity receives along with the payment result.
     */
    private static final int REQUEST_PAYMENT = 1;

    @BindView(R.id.reportListView)
    RecyclerView reportListView;
    /**
     * noDataTv and cartlayout are shown one at a time by setTotal.
     */
    @BindView(R.id.noDataTv)
    TextView noDataTv;
    @BindView(R.id.cartlayout)
    LinearLayout cartlayout;
    @BindView(R.id.totalTv)
    TextView totalTv;
    Unbinder unbinder;

    private RenewelCartPresenter presenter;
    private RenewelCartAdapter adapter;
    private OnFragmentInteractionListener mListener;

    public RenewelCartFragment() {
        // Required empty public constructor
    }

    public static RenewelCartFragment newInstance(String param1, String param2) {
        RenewelCartFragment fragment = new RenewelCartFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, so the presenter belongs to the fragment and outlives a rebuilt
        // view.
        presenter = new RenewelCartPresenter(DataRepository.getInstance(ApiManger.getInstance(), DbManager.getInstance(getActivity()), PreferenceManager.getInstance()), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_renewel_cart, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Passing null hides the cart icon on this screen.
        RenewalVehicleFragment.setToolbar(getActivity(), getString(R.string.cart), null);
        reportListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RenewelCartAdapter(presenter, inflater);
        reportListView.setAdapter(adapter);
        // The cart is requested each time the view is created, after the adapter is set, so the
        // reply can refresh it.
        presenter.cartApi();
        return view;
    }

    @OnClick(R.id.buyNowBtn)
    public void onBuyNowClicked() {
        presenter.buyNow();
    }

    @Override
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setTotal(String total) {
        // For example, setTotal(null) shows only the empty-cart text and clears the total. Any
        // non-null total hides that text, shows the cart layout and formats the total into
        // R.string.cart_total.
        noDataTv.setVisibility(total == null ? View.VISIBLE : View.GONE);
        cartlayout.setVisibility(total == null ? View.GONE : View.VISIBLE);
        totalTv.setText(total == null ? "" : getString(R.string.cart_total, total));
    }

    @Override
    public void startPayment(String orderId, String orderAmount, String token) {
        // The extra keys are orderId, orderAmount and token, and each value is passed as the
        // String received.
        Intent intent = new Intent(getActivity(), PaymentActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("orderAmount", orderAmount)
                .putExtra("token", token);
        // getActivity() is null once the fragment is detached, so this call needs an attached
        // fragment.
        getActivity().startActivityForResult(intent, REQUEST_PAYMENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the binding throws if unbind runs twice.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Fails at attach time if the host does not implement the listener.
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
