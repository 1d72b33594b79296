/*
 * Shows an alert's detail messages in a RecyclerView while the presenter owns the list, including
 * the trailing placeholder. The adapter inflates rows and forwards the count and the binding to
 * the presenter. Changes show only after the view calls notifyAdapter.
 */
package in.daldaza.transightcompasspro.ui.main.alerts.alert_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.daldaza.transightcompasspro.R;

public class AlertDetailsAdapter extends RecyclerView.Adapter<AlertDetailsViewHolder> {

  private AlertDetailPresenter presenter;
  private Context context;
  private final LayoutInflater inflater;
  private static final int VIEW_TYPE_ITEM = 0;

  public AlertDetailsAdapter(AlertDetailPresenter presenter, Context context, LayoutInflater inflater) {
    this.presenter = presenter;
    this.context = context;
    this.inflater = inflater;
  }

  @Override
  public AlertDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;

    // View type 0 gets the detail row layout and any other type gets the loading layout; both are
    // wrapped in the same holder type.
    if (viewType == VIEW_TYPE_ITEM) {
      view = inflater.inflate(R.layout.inflate_alert_details, parent, false);
    } else {
      view = inflater.inflate(R.layout.inflate_loading, parent, false);
    }
    return new AlertDetailsViewHolder(view);
  }

  @Override
  public void onBindViewHolder(AlertDetailsViewHolder holder, int position) {
    presenter.onBindViewHolder(holder, position);
  }

  @Override
  public int getItemCount() {
    return presenter.getItemCount();
  }
}
