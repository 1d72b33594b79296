/*
 * Fills RenewalVehicleViewHolder's four view fields from the row layout by id, and on unbind nulls
 * them and drops the target. findRequiredViewAsType throws when an id is missing or holds another
 * view type, so a layout change fails on the first row built.
 */
package in.daldaza.transightcompasspro.ui.main.renewals.renewal_vehicle;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

public class RenewalVehicleViewHolder_ViewBinding implements Unbinder {
  private RenewalVehicleViewHolder target;

  public RenewalVehicleViewHolder_ViewBinding(RenewalVehicleViewHolder target, View source) {
    this.target = target;

    target.vehiclenumber = Utils.findRequiredViewAsType(source, R.id.vehiclenumber, "field 'vehiclenumber'", TTextViewSfUiText.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TTextViewSfUiText.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TTextViewSfUiText.class);
    target.alertvehiclelayout = Utils.findRequiredViewAsType(source, R.id.alertvehiclelayout, "field 'alertvehiclelayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RenewalVehicleViewHolder target = this.target;
    // target is null after the first unbind, so calling unbind again throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehiclenumber = null;
    target.date = null;
    target.count = null;
    target.alertvehiclelayout = null;
  }
}
