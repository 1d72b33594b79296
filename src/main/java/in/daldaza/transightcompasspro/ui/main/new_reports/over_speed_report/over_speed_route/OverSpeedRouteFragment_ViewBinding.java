/*
 * Finds the over-speed route fragment's required views in the inflated layout, stores them in its
 * fields, and routes calendar icon clicks to onViewClicked. unbind nulls every field and detaches
 * that listener. Binding must happen on the layout root before the fragment uses these fields, and
 * unbind works only once.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.over_speed_report.over_speed_route;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;

import in.daldaza.transightcompasspro.R;

public class OverSpeedRouteFragment_ViewBinding implements Unbinder {
  private OverSpeedRouteFragment target;

  private View view7f0a008c;

  public OverSpeedRouteFragment_ViewBinding(final OverSpeedRouteFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here at bind time, instead of leaving a null
    // field to fail later.
    target.selectVehicleSpinner = Utils.findRequiredViewAsType(source, R.id.selectVehicleSpinner, "field 'selectVehicleSpinner'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.calendarIv, "field 'calendarIv' and method 'onViewClicked'");
    target.calendarIv = Utils.castView(view, R.id.calendarIv, "field 'calendarIv'", ImageView.class);
    // Kept apart from the fragment field so unbind can still detach the click listener after that
    // field is nulled.
    view7f0a008c = view;
    // The debouncing listener drops a click that follows one it has just handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.selectVehicleLayout = Utils.findRequiredViewAsType(source, R.id.selectVehicleLayout, "field 'selectVehicleLayout'", CardView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detailLayout, "field 'detailLayout'", CardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ImageView.class);
  }

  @Override
  public void unbind() {
    OverSpeedRouteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectVehicleSpinner = null;
    target.calendarIv = null;
    target.selectVehicleLayout = null;
    target.detailLayout = null;
    target.progressBar = null;
    target.abc = null;

    view7f0a008c.setOnClickListener(null);
    view7f0a008c = null;
  }
}
