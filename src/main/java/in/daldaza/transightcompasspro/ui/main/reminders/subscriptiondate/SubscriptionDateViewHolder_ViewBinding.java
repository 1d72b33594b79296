/*
 * Looks up a due-date row's name and date views by id and fails if either is missing or of another
 * type. On unbind it nulls both fields and forbids a second unbind.
 */
package in.daldaza.transightcompasspro.ui.main.reminders.subscriptiondate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

public class SubscriptionDateViewHolder_ViewBinding implements Unbinder {
  private SubscriptionDateViewHolder target;

  public SubscriptionDateViewHolder_ViewBinding(SubscriptionDateViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TTextViewSfUiText.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TTextViewSfUiText.class);
  }

  @Override
  public void unbind() {
    SubscriptionDateViewHolder target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.date = null;
  }
}
