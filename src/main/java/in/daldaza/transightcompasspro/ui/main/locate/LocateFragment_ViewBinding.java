/*
 * Wires the locate screen's views from an inflated layout into a LocateFragment and releases them
 * again. The constructor looks up each view by id and stores it in the matching fragment field. It
 * also attaches a click handler to the redirection image and keeps that view so the handler can be
 * removed later. unbind() must run at most once, after the constructor; it clears every field it
 * set and the listener.
 */
package in.daldaza.transightcompasspro.ui.main.locate;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

public class LocateFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled in; it is set to null by unbind(), and unbind() uses
   * that null to detect a second call.
   */
  private LocateFragment target;

  /**
   * Kept only so unbind() can detach the click listener; the fragment field pointing at the same
   * view is nulled first.
   */
  private View redirectionIvView;

  /**
   * Each lookup is a required one: if the layout lacks an id, ButterKnife fails at this point with
   * a message naming the field, rather than leaving a null for the fragment to hit later.
   */
  public LocateFragment_ViewBinding(final LocateFragment target, View source) {
    this.target = target;

    View view;
    target.selectVehicleSpinner = Utils.findRequiredViewAsType(source, R.id.selectVehicleSpinner, "field 'selectVehicleSpinner'", MaterialSpinner.class);
    target.selectVehicleLayout = Utils.findRequiredViewAsType(source, R.id.selectVehicleLayout, "field 'selectVehicleLayout'", CardView.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speedTv, "field 'speedTv'", TTextViewSfUiText.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TTextViewSfUiText.class);
    target.ignitionIv = Utils.findRequiredViewAsType(source, R.id.ignitionIv, "field 'ignitionIv'", ImageView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detailLayout, "field 'detailLayout'", CardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.locate = Utils.findRequiredViewAsType(source, R.id.locate, "field 'locate'", ImageView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TTextViewSfUiText.class);
    // This lookup is split into find, cast and listener steps because the same view both fills a
    // field and routes clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.redirectionIv, "field 'redirectionIv' and method 'onViewClicked'");
    target.redirectionIv = Utils.castView(view, R.id.redirectionIv, "field 'redirectionIv'", ImageView.class);
    redirectionIvView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinnerLayout, "field 'spinnerLayout'", RelativeLayout.class);
    target.mapSelectVehicleSpinner = Utils.findRequiredViewAsType(source, R.id.mapSelectVehicleSpinner, "field 'mapSelectVehicleSpinner'", MaterialSpinner.class);
    target.mapSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.mapSpinnerLayout, "field 'mapSpinnerLayout'", RelativeLayout.class);
    target.selectMapTpe = Utils.findRequiredViewAsType(source, R.id.selectMapTpe, "field 'selectMapTpe'", CardView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before the view fields are cleared, so a second
    // call fails fast with the IllegalStateException and changes nothing.
    LocateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectVehicleSpinner = null;
    target.selectVehicleLayout = null;
    target.speedTv = null;
    target.timeTv = null;
    target.ignitionIv = null;
    target.detailLayout = null;
    target.progressBar = null;
    target.locate = null;
    target.locationTv = null;
    target.redirectionIv = null;
    target.spinnerLayout = null;
    target.mapSelectVehicleSpinner = null;
    target.mapSpinnerLayout = null;
    target.selectMapTpe = null;

    // Removing the listener lets the view stop holding the anonymous handler, which in turn holds
    // the fragment.
    redirectionIvView.setOnClickListener(null);
    redirectionIvView = null;
  }
}
