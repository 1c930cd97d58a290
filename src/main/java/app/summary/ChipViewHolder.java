package app.summary;

import app.binding.DrinkItemBinding;

/**
 * Keeps the binding for later use and passes the binding's root view to the superclass.
 */
public final class ChipViewHolder extends app.ui.adapter.ArticleViewHolder {

  public final DrinkItemBinding item;

  public ChipViewHolder(DrinkItemBinding itemBinding) {
    super(itemBinding.getRoot());
    this.item = itemBinding;
  }
}
