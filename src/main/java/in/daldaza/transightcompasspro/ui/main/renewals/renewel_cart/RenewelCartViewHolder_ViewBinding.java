/*
 * Sets the four text fields of a RenewelCartViewHolder from its item view and clears them again on
 * unbind. Each lookup requires the view to exist with the exact TTextViewSfUiText type, so a
 * layout change that drops or retypes one of them fails at construction.
 */
package in.daldaza.transightcompasspro.ui.main.renewals.renewel_cart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

public class RenewelCartViewHolder_ViewBinding implements Unbinder {
  private RenewelCartViewHolder target;

  public RenewelCartViewHolder_ViewBinding(RenewelCartViewHolder target, View source) {
    this.target = target;

    target.vehiclenumber = Utils.findRequiredViewAsType(source, R.id.vehiclenumber, "field 'vehiclenumber'", TTextViewSfUiText.class);
    target.renewelname = Utils.findRequiredViewAsType(source, R.id.renewelname, "field 'renewelname'", TTextViewSfUiText.class);
    target.renewelprice = Utils.findRequiredViewAsType(source, R.id.renewelprice, "field 'renewelprice'", TTextViewSfUiText.class);
    target.removeTv = Utils.findRequiredViewAsType(source, R.id.removeTv, "field 'removeTv'", TTextViewSfUiText.class);
  }

  @Override
  public void unbind() {
    RenewelCartViewHolder target = this.target;
    // target is set to null just below, so a second call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehiclenumber = null;
    target.renewelname = null;
    target.renewelprice = null;
    target.removeTv = null;
  }
}
