/*
 * Assigns the row's textContent from the given view by id and sets it back to null on unbind. A
 * second unbind throws IllegalStateException.
 */
package in.daldaza.transightcompasspro.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;

public class ViewholderSearch_ViewBinding implements Unbinder {
  private ViewholderSearch target;

  public ViewholderSearch_ViewBinding(ViewholderSearch target, View source) {
    this.target = target;

    // Throws if the row layout has no textContent or it is not a TextView.
    target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewholderSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textContent = null;
  }
}
