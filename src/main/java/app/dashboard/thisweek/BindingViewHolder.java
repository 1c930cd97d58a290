/*
 * Wraps a generated DayItemBinding as a RecyclerView view holder and keeps the binding, so callers
 * can reach the row's views without looking them up.
 */
package app.dashboard.thisweek;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DayItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final DayItemBinding binding;

    public BindingViewHolder(DayItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
