/*
 * Connects a DashboardFragment to the views of its layout and undoes that link later. The
 * constructor looks up each required view in the source view by ID, stores it in the matching
 * fragment field, and routes clicks on four layouts to the fragment's onViewClicked. It keeps its
 * own references to those four clickable views so that unbind can detach their listeners. unbind
 * clears every field and may run only once; the constructor must therefore come first, and unbind
 * last.
 */
package in.daldaza.transightcompasspro.ui.main.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  /**
   * The four views that got click listeners, kept only so unbind can remove those listeners; the
   * fragment's fields are nulled before that step.
   */
  private View seeAllLayoutView;

  private View runningLayoutView;

  private View haltedLayoutView;

  private View idlingLayoutView;

  /**
   * source is the root view to search. Each findRequiredViewAsType throws if the ID is absent or
   * the view is not of the given class, so a layout change shows up here at bind time and not
   * later as a null field; the quoted string names the field in that error.
   */
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", FrameLayout.class);
    target.dashboardListView = Utils.findRequiredViewAsType(source, R.id.dashboardListView, "field 'dashboardListView'", RecyclerView.class);
    target.runningTv = Utils.findRequiredViewAsType(source, R.id.runningTv, "field 'runningTv'", TTextViewSfUiText.class);
    target.haltedTv = Utils.findRequiredViewAsType(source, R.id.haltedTv, "field 'haltedTv'", TTextViewSfUiText.class);
    target.idlingTv = Utils.findRequiredViewAsType(source, R.id.idlingTv, "field 'idlingTv'", TTextViewSfUiText.class);
    // The view is found once and then cast, because the same view serves both as the field and as
    // the click target kept in seeAllLayoutView.
    view = Utils.findRequiredView(source, R.id.seeAllLayout, "field 'seeAllLayout' and method 'onViewClicked'");
    target.seeAllLayout = Utils.castView(view, R.id.seeAllLayout, "field 'seeAllLayout'", LinearLayout.class);
    seeAllLayoutView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // one has been handled, so a double tap calls onViewClicked once; all four layouts share that
    // handler, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TTextViewSfUiText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.runningLayout, "field 'runningLayout' and method 'onViewClicked'");
    target.runningLayout = Utils.castView(view, R.id.runningLayout, "field 'runningLayout'", CardView.class);
    runningLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.haltedLayout, "field 'haltedLayout' and method 'onViewClicked'");
    target.haltedLayout = Utils.castView(view, R.id.haltedLayout, "field 'haltedLayout'", CardView.class);
    haltedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idlingLayout, "field 'idlingLayout' and method 'onViewClicked'");
    target.idlingLayout = Utils.castView(view, R.id.idlingLayout, "field 'idlingLayout'", CardView.class);
    idlingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.middleLayout = Utils.findRequiredViewAsType(source, R.id.middleLayout, "field 'middleLayout'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noView = Utils.findRequiredViewAsType(source, R.id.noView, "field 'noView'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // A second unbind finds target already null and throws, so a caller must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that this binding no longer reaches the fragment once
    // unbind returns.
    this.target = null;

    target.topLayout = null;
    target.dashboardListView = null;
    target.runningTv = null;
    target.haltedTv = null;
    target.idlingTv = null;
    target.seeAllLayout = null;
    target.titleTv = null;
    target.progressBar = null;
    target.runningLayout = null;
    target.haltedLayout = null;
    target.idlingLayout = null;
    target.middleLayout = null;
    target.swipeRefreshLayout = null;
    target.noView = null;

    // The anonymous listeners capture the fragment, so they are removed here to stop the views
    // from holding it after unbind.
    seeAllLayoutView.setOnClickListener(null);
    seeAllLayoutView = null;
    runningLayoutView.setOnClickListener(null);
    runningLayoutView = null;
    haltedLayoutView.setOnClickListener(null);
    haltedLayoutView = null;
    idlingLayoutView.setOnClickListener(null);
    idlingLayoutView = null;
  }
}
