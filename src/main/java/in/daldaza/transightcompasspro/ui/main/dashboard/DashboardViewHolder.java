/*
 * Holds the views of one dashboard row so the presenter can fill them by field. The constructor
 * binds every annotated field from the row's view by its ID through ButterKnife, so all fields are
 * set before the presenter's onBindViewHolder first uses them. Each holder is bound once and then
 * reused for other rows.
 */
package in.daldaza.transightcompasspro.ui.main.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.utils.TTextViewSfUiText;

public class DashboardViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.locateFab)
    FloatingActionButton locateFab;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.status_view)
    View statusView;
    @BindView(R.id.vehicleNameTv)
    TextView vehicleNameTv;
    @BindView(R.id.vehicleStatusTv)
    TextView vehicleStatusTv;
    @BindView(R.id.distanceTv)
    TextView distanceTv;
    @BindView(R.id.dateTv)
    TextView dateTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.vehImage)
    ImageView vehImage;
    @BindView(R.id.addressTv)
    TTextViewSfUiText addressTv;
    @BindView(R.id.speedTv)
    TextView speedTv;
    @BindView(R.id.speedDiivider)
    View speedDiivider;
    @BindView(R.id.fuelLayout)
    LinearLayout fuelLayout;
    @BindView(R.id.distaceLayout)
    LinearLayout distaceLayout;
    @BindView(R.id.doublelayout)
    LinearLayout doublelayout;
    @BindView(R.id.timeLayout)
    LinearLayout timeLayout;
    @BindView(R.id.topBar)
    LinearLayout topBar;
    @BindView(R.id.fuelTv)
    TextView fuelTv;
    @BindView(R.id.editname)
    ImageView editname;

    /**
     * Binding runs only here, once per holder. A recycled row keeps these views and whatever they
     * last showed, so any field the presenter leaves unset keeps its old value.
     */
    public DashboardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
