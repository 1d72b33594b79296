/*
 * Looks up ViewAllFragment's map-type spinner by id and stores it in the fragment.
 */
package in.daldaza.transightcompasspro.ui.main.viewall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;

import in.daldaza.transightcompasspro.R;

public class ViewAllFragment_ViewBinding implements Unbinder {
  private ViewAllFragment target;

  public ViewAllFragment_ViewBinding(ViewAllFragment target, View source) {
    this.target = target;

    target.mapVehicleSpinner = Utils.findRequiredViewAsType(source, R.id.mapVehicleSpinner, "field 'mapVehicleSpinner'", MaterialSpinner.class);
  }

  @Override
  public void unbind() {
    ViewAllFragment target = this.target;
    // unbind nulls the spinner field and the reference held here, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapVehicleSpinner = null;
  }
}
