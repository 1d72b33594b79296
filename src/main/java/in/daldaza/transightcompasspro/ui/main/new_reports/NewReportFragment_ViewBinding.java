/*
 * Binds the ten tiles of the reports menu to NewReportFragment. The constructor finds each tile in
 * the inflated source view and stores it both in the fragment's field and in this binder's own
 * field. Every tile's click goes to the fragment's single onViewClicked, which must tell the tiles
 * apart by the view it receives. unbind is called once, after the constructor, to null the
 * fragment's fields and detach the listeners; a second call throws.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.daldaza.transightcompasspro.R;

public class NewReportFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null here marks bindings that were already cleared.
   */
  private NewReportFragment target;

  /**
   * Each view field keeps the tile that got a click listener, so unbind can still reach it after
   * the fragment's own field has been nulled.
   */
  private View viewTrip;
  private View viewFleet;
  private View viewHalt;
  private View viewIdle;
  private View viewOverspeed;
  private View viewBehavior;
  private View viewFence;
  private View viewFencetrip;
  private View viewRootplay;
  private View viewSubscription;

  @UiThread
  public NewReportFragment_ViewBinding(final NewReportFragment target, View source) {
    this.target = target;

    // Reused for each tile in turn, so each tile is copied into its own field before the next
    // lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.trip, "field 'trip' and method 'onViewClicked'");
    target.trip = Utils.castView(view, R.id.trip, "field 'trip'", LinearLayout.class);
    viewTrip = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped tile, the only hint onViewClicked gets about which report was chosen.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fleet, "field 'fleet' and method 'onViewClicked'");
    target.fleet = Utils.castView(view, R.id.fleet, "field 'fleet'", LinearLayout.class);
    viewFleet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.halt, "field 'halt' and method 'onViewClicked'");
    target.halt = Utils.castView(view, R.id.halt, "field 'halt'", LinearLayout.class);
    viewHalt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idle, "field 'idle' and method 'onViewClicked'");
    target.idle = Utils.castView(view, R.id.idle, "field 'idle'", LinearLayout.class);
    viewIdle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.overspeed, "field 'overspeed' and method 'onViewClicked'");
    target.overspeed = Utils.castView(view, R.id.overspeed, "field 'overspeed'", LinearLayout.class);
    viewOverspeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.behavior, "field 'behavior' and method 'onViewClicked'");
    target.behavior = Utils.castView(view, R.id.behavior, "field 'behavior'", LinearLayout.class);
    viewBehavior = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fence, "field 'fence' and method 'onViewClicked'");
    target.fence = Utils.castView(view, R.id.fence, "field 'fence'", LinearLayout.class);
    viewFence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fencetrip, "field 'fencetrip' and method 'onViewClicked'");
    target.fencetrip = Utils.castView(view, R.id.fencetrip, "field 'fencetrip'", LinearLayout.class);
    viewFencetrip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rootplay, "field 'rootplay' and method 'onViewClicked'");
    target.rootplay = Utils.castView(view, R.id.rootplay, "field 'rootplay'", LinearLayout.class);
    viewRootplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The subscription tile is the last of the ten and is wired the same way as the others.
    view = Utils.findRequiredView(source, R.id.subscription, "field 'subscription' and method 'onViewClicked'");
    target.subscription = Utils.castView(view, R.id.subscription, "field 'subscription'", LinearLayout.class);
    viewSubscription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, and the field is nulled before anything else, so a repeated call
    // fails at the check below.
    NewReportFragment target = this.target;
    // Calling unbind twice throws IllegalStateException with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the tile views be released while the fragment object
    // outlives its view.
    target.trip = null;
    target.fleet = null;
    target.halt = null;
    target.idle = null;
    target.overspeed = null;
    target.behavior = null;
    target.fence = null;
    target.fencetrip = null;
    target.rootplay = null;
    target.subscription = null;

    // Removing the listener drops the anonymous instance that holds target, so the tile no longer
    // references the fragment.
    viewTrip.setOnClickListener(null);
    viewTrip = null;
    viewFleet.setOnClickListener(null);
    viewFleet = null;
    viewHalt.setOnClickListener(null);
    viewHalt = null;
    viewIdle.setOnClickListener(null);
    viewIdle = null;
    viewOverspeed.setOnClickListener(null);
    viewOverspeed = null;
    viewBehavior.setOnClickListener(null);
    viewBehavior = null;
    viewFence.setOnClickListener(null);
    viewFence = null;
    viewFencetrip.setOnClickListener(null);
    viewFencetrip = null;
    viewRootplay.setOnClickListener(null);
    viewRootplay = null;
    viewSubscription.setOnClickListener(null);
    viewSubscription = null;
  }
}
