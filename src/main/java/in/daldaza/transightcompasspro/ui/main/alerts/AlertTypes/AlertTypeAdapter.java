/*
 * Shows the alert-type list in a RecyclerView without holding any data itself. The presenter owns
 * the list, reports its size and fills each row, while the adapter only inflates row views and
 * forwards these calls. The adapter sees changes only when the view calls notifyAdapter after the
 * presenter changes the list.
 */
package in.daldaza.transightcompasspro.ui.main.alerts.AlertTypes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.daldaza.transightcompasspro.R;

public class AlertTypeAdapter extends RecyclerView.Adapter<AlertTypeViewHolder> {

  private AlertTypePresenter presenter;
  private Context context;
  private final LayoutInflater inflater;
  private static final int VIEW_TYPE_ITEM = 0;

  public AlertTypeAdapter(AlertTypePresenter presenter, Context context, LayoutInflater inflater) {
    this.presenter = presenter;
    this.context = context;
    this.inflater = inflater;
  }

  @Override
  public AlertTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;

    // View type 0 gets the alert-type row layout, and any other type gets the loading layout.
    if (viewType == VIEW_TYPE_ITEM) {
      view = inflater.inflate(R.layout.inflate_alert_type, parent, false);
    } else {
      view = inflater.inflate(R.layout.inflate_loading, parent, false);
    }
    return new AlertTypeViewHolder(view);
  }

  @Override
  public void onBindViewHolder(AlertTypeViewHolder holder, int position) {
    presenter.onBindViewHolder(holder, position);
  }

  @Override
  public int getItemCount() {
    return presenter.getItemCount();
  }
}
