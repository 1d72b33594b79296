/*
 * Binds the details fragment's five text fields and routes taps on the route, history and locate
 * buttons to its onViewClicked. One debouncing listener serves all three buttons, and the method
 * tells them apart by view id. unbind clears the fields, detaches the listener from each button,
 * and can run only once.
 */
package in.daldaza.transightcompasspro.ui.main.dashboard.vehicleDetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;

public class VehicleDetailsFragments_ViewBinding implements Unbinder {
  private VehicleDetailsFragments target;

  /**
   * Button references are kept only so unbind can remove the listener; the fragment itself holds
   * no field for them.
   */
  private View routeBtnView;

  private View historyBtnView;

  private View locateBtnView;

  public VehicleDetailsFragments_ViewBinding(final VehicleDetailsFragments target, View source) {
    this.target = target;

    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distanceTv, "field 'distanceTv'", TextView.class);
    target.runningTimeTv = Utils.findRequiredViewAsType(source, R.id.runningTimeTv, "field 'runningTimeTv'", TextView.class);
    target.idleTimeTv = Utils.findRequiredViewAsType(source, R.id.idleTimeTv, "field 'idleTimeTv'", TextView.class);
    target.haltTimeTv = Utils.findRequiredViewAsType(source, R.id.haltTimeTv, "field 'haltTimeTv'", TextView.class);
    target.maxSpeedTv = Utils.findRequiredViewAsType(source, R.id.maxSpeedTv, "field 'maxSpeedTv'", TextView.class);
    // ButterKnife's debouncing listener drops a tap that follows another before the main thread
    // has handled the first, so a quick double tap opens one screen, not two.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    routeBtnView = Utils.findRequiredView(source, R.id.routeBtn, "method 'onViewClicked'");
    routeBtnView.setOnClickListener(listener);
    historyBtnView = Utils.findRequiredView(source, R.id.historyBtn, "method 'onViewClicked'");
    historyBtnView.setOnClickListener(listener);
    locateBtnView = Utils.findRequiredView(source, R.id.locateBtn, "method 'onViewClicked'");
    locateBtnView.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    VehicleDetailsFragments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.distanceTv = null;
    target.runningTimeTv = null;
    target.idleTimeTv = null;
    target.haltTimeTv = null;
    target.maxSpeedTv = null;

    // Removing the listener breaks the link from the button back to the fragment before the
    // references are dropped.
    routeBtnView.setOnClickListener(null);
    routeBtnView = null;
    historyBtnView.setOnClickListener(null);
    historyBtnView = null;
    locateBtnView.setOnClickListener(null);
    locateBtnView = null;
  }
}
