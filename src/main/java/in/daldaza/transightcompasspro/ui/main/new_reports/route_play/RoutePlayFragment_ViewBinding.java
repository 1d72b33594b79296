/*
 * Finds the route-play fragment's required views in the inflated layout, stores them in its
 * fields, and routes calendar icon clicks to onViewClicked. unbind nulls every field and detaches
 * that listener. Binding must happen on the layout root before the fragment uses these fields, and
 * unbind works only once because it clears target.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.route_play;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;

import in.daldaza.transightcompasspro.R;

public class RoutePlayFragment_ViewBinding implements Unbinder {
  private RoutePlayFragment target;

  private View view7f0a008c;

  public RoutePlayFragment_ViewBinding(final RoutePlayFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has another type,
    // so layout edits surface here rather than as a later null field.
    target.selectVehicleSpinner = Utils.findRequiredViewAsType(source, R.id.selectVehicleSpinner, "field 'selectVehicleSpinner'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.calendarIv, "field 'calendarIv' and method 'onViewClicked'");
    target.calendarIv = Utils.castView(view, R.id.calendarIv, "field 'calendarIv'", ImageView.class);
    // The calendar view is kept separately so unbind can still remove its listener after the
    // fragment's field is cleared.
    view7f0a008c = view;
    // Debouncing drops clicks that follow one just handled, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.selectVehicleLayout = Utils.findRequiredViewAsType(source, R.id.selectVehicleLayout, "field 'selectVehicleLayout'", CardView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detailLayout, "field 'detailLayout'", CardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.speed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speed'", ImageView.class);
    // The seek bar's id is SeekBar, with a capital S, and the location text's id is tv_location.
    // These ids must match the layout exactly.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.SeekBar, "field 'seekBar'", SeekBar.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    RoutePlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectVehicleSpinner = null;
    target.calendarIv = null;
    target.selectVehicleLayout = null;
    target.detailLayout = null;
    target.progressBar = null;
    target.speed = null;
    target.seekBar = null;
    target.start = null;
    target.end = null;
    target.play = null;
    target.tvLocation = null;

    view7f0a008c.setOnClickListener(null);
    view7f0a008c = null;
  }
}
