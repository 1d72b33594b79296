/*
 * Fills an alert-details row holder's date, message and outer layout fields from the row view, and
 * empties them again on unbind.
 */
package in.daldaza.transightcompasspro.ui.main.alerts.alert_details;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

public class AlertDetailsViewHolder_ViewBinding implements Unbinder {
  private AlertDetailsViewHolder target;

  public AlertDetailsViewHolder_ViewBinding(AlertDetailsViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here, when the holder is built, with an
    // exception that names the field, not later when a row is bound.
    target.dateemergency = Utils.findRequiredViewAsType(source, R.id.dateemergency, "field 'dateemergency'", TTextViewSfUiText.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TTextViewSfUiText.class);
    target.outerlayout = Utils.findRequiredViewAsType(source, R.id.outerlayout, "field 'outerlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AlertDetailsViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateemergency = null;
    target.message = null;
    target.outerlayout = null;
  }
}
