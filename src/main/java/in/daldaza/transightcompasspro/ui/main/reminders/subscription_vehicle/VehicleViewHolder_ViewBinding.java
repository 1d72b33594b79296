/*
 * Fills a VehicleViewHolder's four fields from a row view by id and type, and clears them in
 * unbind.
 */
package in.daldaza.transightcompasspro.ui.main.reminders.subscription_vehicle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

public class VehicleViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, so a second call finds null and throws.
   */
  private VehicleViewHolder target;

  public VehicleViewHolder_ViewBinding(VehicleViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, throws with the field name
    // in the message.
    target.vehiclenumber = Utils.findRequiredViewAsType(source, R.id.vehiclenumber, "field 'vehiclenumber'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TTextViewSfUiText.class);
    target.alertvehiclelayout = Utils.findRequiredViewAsType(source, R.id.alertvehiclelayout, "field 'alertvehiclelayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VehicleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared; no listeners were set here, so none are removed.
    target.vehiclenumber = null;
    target.date = null;
    target.count = null;
    target.alertvehiclelayout = null;
  }
}
