package in.daldaza.transightcompasspro.ui.main.new_reports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

/**
 * Row holder of the report lists: a title line and a detail line.
 */
public class ReportListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rowTitle)
    public TTextViewSfUiText title;
    @BindView(R.id.rowDetail)
    public TTextViewSfUiText detail;

    public ReportListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
