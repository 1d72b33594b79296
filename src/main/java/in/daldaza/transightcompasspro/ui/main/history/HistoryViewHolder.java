/*
 * Holds the four text views of one history row, which HistoryPresenter.onBindViewHolder fills. The
 * constructor binds them at once, so each field is set before the holder is returned.
 */
package in.daldaza.transightcompasspro.ui.main.history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.daldaza.transightcompasspro.R;

/**
 * One history row: state, start and end time, duration and distance.
 */
public class HistoryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.statusTv)
    TextView statusTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.durationTv)
    TextView durationTv;
    @BindView(R.id.distanceTv)
    TextView distanceTv;

    public HistoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
