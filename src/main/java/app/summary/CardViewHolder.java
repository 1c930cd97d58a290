package app.summary;

import app.binding.DrinkResultBinding;

/**
 * Keeps the binding for later use and passes the binding's d field to the superclass.
 */
public final class CardViewHolder extends F0.z0_2 {

  public final DrinkResultBinding item;

  public CardViewHolder(DrinkResultBinding item) {
    super(item.d);
    this.item = item;
  }
}
