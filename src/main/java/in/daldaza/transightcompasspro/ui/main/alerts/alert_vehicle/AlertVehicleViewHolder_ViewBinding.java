/*
 * Fills a vehicle-alert row holder's vehicle number, date, count and outer layout fields from the
 * row view, and sets them back to null on unbind.
 */
package in.daldaza.transightcompasspro.ui.main.alerts.alert_vehicle;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

public class AlertVehicleViewHolder_ViewBinding implements Unbinder {
  private AlertVehicleViewHolder target;

  public AlertVehicleViewHolder_ViewBinding(AlertVehicleViewHolder target, View source) {
    this.target = target;

    // All four views must exist in the row layout with these types; otherwise building the holder
    // fails with an exception that names the field.
    target.vehiclenumber = Utils.findRequiredViewAsType(source, R.id.vehiclenumber, "field 'vehiclenumber'", TTextViewSfUiText.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TTextViewSfUiText.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TTextViewSfUiText.class);
    target.alertvehiclelayout = Utils.findRequiredViewAsType(source, R.id.alertvehiclelayout, "field 'alertvehiclelayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AlertVehicleViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehiclenumber = null;
    target.date = null;
    target.count = null;
    target.alertvehiclelayout = null;
  }
}
