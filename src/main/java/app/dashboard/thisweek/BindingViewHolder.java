package app.dashboard.thisweek;

import recycler.ArticleViewHolder;

import app.binding.DayItemBinding;

public final class BindingViewHolder extends ArticleViewHolder {

    public final DayItemBinding binding;

    /**
     * The binding's root view becomes this holder's item view.
     */
    public BindingViewHolder(DayItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
