/*
 * Binds a RenewelCartFragment's cart list, empty-state text, cart layout and total to views in its
 * layout, and sends taps on the buy-now button to onBuyNowClicked. Every lookup happens in the
 * constructor, so a missing or wrongly typed view fails while binding. unbind() undoes each
 * assignment and may run only once.
 */
package in.daldaza.transightcompasspro.ui.main.renewals.renewel_cart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;

public class RenewelCartFragment_ViewBinding implements Unbinder {
  private RenewelCartFragment target;

  /**
   * Kept so unbind() can detach the click listener, since the fragment has no field for the
   * button.
   */
  private View buyNowBtnView;

  public RenewelCartFragment_ViewBinding(final RenewelCartFragment target, View source) {
    this.target = target;

    View view;
    target.reportListView = Utils.findRequiredViewAsType(source, R.id.reportListView, "field 'reportListView'", RecyclerView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.noDataTv, "field 'noDataTv'", TextView.class);
    target.cartlayout = Utils.findRequiredViewAsType(source, R.id.cartlayout, "field 'cartlayout'", LinearLayout.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.totalTv, "field 'totalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyNowBtn, "method 'onBuyNowClicked'");
    buyNowBtnView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a burst of clicks
    // calls onBuyNowClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBuyNowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RenewelCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportListView = null;
    target.noDataTv = null;
    target.cartlayout = null;
    target.totalTv = null;

    buyNowBtnView.setOnClickListener(null);
    buyNowBtnView = null;
  }
}
