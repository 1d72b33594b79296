/*
 * Fills RenewelViewHolder's three view fields from the row layout by id and clears them on unbind.
 * findRequiredViewAsType throws when an id is missing or holds another view type, and the message
 * names the field. A layout change therefore shows up on the first row built.
 */
package in.daldaza.transightcompasspro.ui.main.renewals;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

public class RenewelViewHolder_ViewBinding implements Unbinder {
  private RenewelViewHolder target;

  public RenewelViewHolder_ViewBinding(RenewelViewHolder target, View source) {
    this.target = target;

    target.renewelname = Utils.findRequiredViewAsType(source, R.id.renewelname, "field 'renewelname'", TTextViewSfUiText.class);
    target.renewelprice = Utils.findRequiredViewAsType(source, R.id.renewelprice, "field 'renewelprice'", TTextViewSfUiText.class);
    target.renewellayout = Utils.findRequiredViewAsType(source, R.id.renewellayout, "field 'renewellayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RenewelViewHolder target = this.target;
    // A second unbind throws, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.renewelname = null;
    target.renewelprice = null;
    target.renewellayout = null;
  }
}
