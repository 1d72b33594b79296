package in.daldaza.transightcompasspro.ui.main.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.daldaza.transightcompasspro.R;

/**
 * Thin adapter: item count and row binding come from the presenter, which owns the list. The
 * presenter wires the row's name and card clicks; the locate button is wired here.
 */
public class DashboardAdapter extends RecyclerView.Adapter<DashboardViewHolder> {

    private DashboardPresenter presenter;
    private final LayoutInflater inflater;
    private Context context;

    public DashboardAdapter(DashboardPresenter presenter, Context context, LayoutInflater layoutInflater) {
        this.presenter = presenter;
        this.context = context;
        this.inflater = layoutInflater;
    }

    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DashboardViewHolder(inflater.inflate(R.layout.inflate_dashboard, parent, false));
    }

    @Override
    public void onBindViewHolder(final DashboardViewHolder holder, final int position) {
        presenter.onBindViewHolder(holder, position);
        holder.locateFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onLocateClickListener(holder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }
}
