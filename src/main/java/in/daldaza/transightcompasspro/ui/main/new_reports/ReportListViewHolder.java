package in.daldaza.transightcompasspro.ui.main.new_reports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.daldaza.transightcompasspro.R;

/**
 * Row holder of the report lists: a title with a value beside it and a detail line below.
 */
public class ReportListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rowTitle)
    public TextView title;
    @BindView(R.id.rowValue)
    public TextView value;
    @BindView(R.id.rowDetail)
    public TextView detail;

    public ReportListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /** The text of a string resource, formatted with args. */
    public String text(int id, Object... args) {
        return itemView.getContext().getString(id, args);
    }
}
