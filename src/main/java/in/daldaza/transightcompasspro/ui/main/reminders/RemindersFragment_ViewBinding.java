/*
 * Wires a RemindersFragment's fields to views found by id in its layout and sends taps on the two
 * text items to the fragment's onViewClicked. The constructor fills the fields and keeps the two
 * clickable views. unbind undoes all of this once, clearing the fragment's fields and the
 * listeners.
 */
package in.daldaza.transightcompasspro.ui.main.reminders;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

public class RemindersFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so a second unbind sees that and throws.
   */
  private RemindersFragment target;

  private View vehiclesubscriptionView;

  private View vehicledocumentsView;

  public RemindersFragment_ViewBinding(final RemindersFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: if source has no view with this id, ButterKnife throws with this
    // description instead of returning null.
    view = Utils.findRequiredView(source, R.id.vehiclesubscription, "field 'vehiclesubscription' and method 'onViewClicked'");
    target.vehiclesubscription = Utils.castView(view, R.id.vehiclesubscription, "field 'vehiclesubscription'", TTextViewSfUiText.class);
    vehiclesubscriptionView = view;
    // Both clickable views call the same handler, which gets the clicked view so it can tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vehiclesub = Utils.findRequiredViewAsType(source, R.id.vehiclesub, "field 'vehiclesub'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vehicledocuments, "field 'vehicledocuments' and method 'onViewClicked'");
    target.vehicledocuments = Utils.castView(view, R.id.vehicledocuments, "field 'vehicledocuments'", TTextViewSfUiText.class);
    vehicledocumentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.outerlayout = Utils.findRequiredViewAsType(source, R.id.outerlayout, "field 'outerlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RemindersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehiclesubscription = null;
    target.vehiclesub = null;
    target.vehicledocuments = null;
    target.outerlayout = null;

    // The listeners are removed through the kept view references, because the fragment's own
    // fields were just set to null.
    vehiclesubscriptionView.setOnClickListener(null);
    vehiclesubscriptionView = null;
    vehicledocumentsView.setOnClickListener(null);
    vehicledocumentsView = null;
  }
}
