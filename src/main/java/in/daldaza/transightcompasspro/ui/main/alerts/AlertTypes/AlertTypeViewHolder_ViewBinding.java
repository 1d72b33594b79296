/*
 * Looks up the alert-type row's two text views and its row layout by id in source and assigns them
 * straight to the holder's package-visible fields; unbind drops the holder and sets those fields
 * to null.
 */
package in.daldaza.transightcompasspro.ui.main.alerts.AlertTypes;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

public class AlertTypeViewHolder_ViewBinding implements Unbinder {
  private AlertTypeViewHolder target;

  public AlertTypeViewHolder_ViewBinding(AlertTypeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.emergencyalert = Utils.findRequiredViewAsType(source, R.id.emergencyalert, "field 'emergencyalert'", TTextViewSfUiText.class);
    target.emergencycount = Utils.findRequiredViewAsType(source, R.id.emergencycount, "field 'emergencycount'", TTextViewSfUiText.class);
    target.alertvehiclelayout = Utils.findRequiredViewAsType(source, R.id.alertvehiclelayout, "field 'alertvehiclelayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AlertTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the null check above.
    this.target = null;

    target.emergencyalert = null;
    target.emergencycount = null;
    target.alertvehiclelayout = null;
  }
}
