/*
 * Puts the image view with id vehImage from a source view into a VehicleAdapter's field; unbind
 * clears that field once, and a second unbind throws.
 */
package in.daldaza.transightcompasspro.ui.main.reminders.subscription_vehicle;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;

public class VehicleAdapter_ViewBinding implements Unbinder {
  private VehicleAdapter target;

  public VehicleAdapter_ViewBinding(VehicleAdapter target, View source) {
    this.target = target;

    // Throws if source has no such view or if it is not an ImageView.
    target.vehImage = Utils.findRequiredViewAsType(source, R.id.vehImage, "field 'vehImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    VehicleAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehImage = null;
  }
}
