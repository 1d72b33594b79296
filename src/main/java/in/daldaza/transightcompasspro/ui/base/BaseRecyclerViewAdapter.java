/*
 * Common parent for the app's RecyclerView adapters; it adds no members.
 */
package in.daldaza.transightcompasspro.ui.base;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
