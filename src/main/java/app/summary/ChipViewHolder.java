package app.summary;

import app.binding.DrinkItemBinding;

/**
 * Keeps the binding for later use and passes the binding's d field to the superclass.
 */
public final class ChipViewHolder extends F0.z0_2 {

  public final DrinkItemBinding item;

  public ChipViewHolder(DrinkItemBinding itemBinding) {
    super(itemBinding.d);
    this.item = itemBinding;
  }
}
