/*
 * Binds the views of a RouteFragment layout to the fragment's fields and routes taps on the
 * calendar image to onViewClicked. The constructor looks up each view by id in the source view and
 * assigns it to the target. The calendar view is also kept in view7f0900f7 so that unbind can
 * detach its listener. unbind nulls every bound field and works only once: a second call finds
 * target null and throws.
 */
package in.daldaza.transightcompasspro.ui.main.route;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

public class RouteFragment_ViewBinding implements Unbinder {
  private RouteFragment target;

  /**
   * Kept so unbind can remove the listener, because target.calendarIv is already nulled by the
   * time the listener is detached.
   */
  private View view7f0900f7;

  public RouteFragment_ViewBinding(final RouteFragment target, View source) {
    this.target = target;

    View view;
    target.selectVehicleSpinner = Utils.findRequiredViewAsType(source, R.id.selectVehicleSpinner, "field 'selectVehicleSpinner'", MaterialSpinner.class);
    // The calendar view is fetched once as a plain View and then cast, so one reference serves the
    // field, the listener and view7f0900f7.
    view = Utils.findRequiredView(source, R.id.calendarIv, "field 'calendarIv' and method 'onViewClicked'");
    target.calendarIv = Utils.castView(view, R.id.calendarIv, "field 'calendarIv'", ImageView.class);
    view7f0900f7 = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so onViewClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.selectVehicleLayout = Utils.findRequiredViewAsType(source, R.id.selectVehicleLayout, "field 'selectVehicleLayout'", CardView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TTextViewSfUiText.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distanceTv, "field 'distanceTv'", TTextViewSfUiText.class);
    target.haltTv = Utils.findRequiredViewAsType(source, R.id.haltTv, "field 'haltTv'", TTextViewSfUiText.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detailLayout, "field 'detailLayout'", CardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.abc = Utils.findRequiredViewAsType(source, R.id.abc, "field 'abc'", ImageView.class);
  }

  @Override
  public void unbind() {
    RouteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent, so a repeated unbind throws rather than
    // touching a released fragment.
    this.target = null;

    target.selectVehicleSpinner = null;
    target.calendarIv = null;
    target.selectVehicleLayout = null;
    target.timeTv = null;
    target.distanceTv = null;
    target.haltTv = null;
    target.detailLayout = null;
    target.progressBar = null;
    target.abc = null;

    // The listener is removed through the kept reference because the fragment's own calendarIv
    // field was nulled above.
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
  }
}
