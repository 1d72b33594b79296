/*
 * Binds the history fragment's date labels, list and progress bar, and makes both date labels
 * clickable, each calling onViewClicked. The date labels are looked up once and used both as
 * fields and as click targets. unbind clears the fields, removes both listeners, and throws if
 * called twice.
 */
package in.daldaza.transightcompasspro.ui.main.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  private View fromView;

  private View toView;

  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fromTv, "field 'fromTv' and method 'onViewClicked'");
    // castView checks the found view against TextView and, on a mismatch, fails with the quoted
    // field name.
    target.fromTv = Utils.castView(view, R.id.fromTv, "field 'fromTv'", TextView.class);
    // Kept apart from target.fromTv so unbind can still reach the view after the fragment's field
    // is cleared.
    fromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toTv, "field 'toTv' and method 'onViewClicked'");
    target.toTv = Utils.castView(view, R.id.toTv, "field 'toTv'", TextView.class);
    toView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromTv = null;
    target.toTv = null;
    target.recyclerView = null;
    target.progressBar = null;

    fromView.setOnClickListener(null);
    fromView = null;
    toView.setOnClickListener(null);
    toView = null;
  }
}
