/*
 * Wraps one DrinkSubtypeItemBinding for RecyclerView, passing its root as the item view, so the
 * binding's views stay reachable from the holder.
 */
package app.ui.typicalweek;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DrinkSubtypeItemBinding;

public final class TypicalWeekViewHolder extends RecyclerView.ViewHolder {
    public final DrinkSubtypeItemBinding binding;

    public TypicalWeekViewHolder(DrinkSubtypeItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
