package app.summary;

import app.binding.DrinkResultBinding2;

/**
 * Keeps the binding for later use and passes the binding's d field to the superclass.
 */
public final class RowViewHolder extends F0.z0_2 {

  public final DrinkResultBinding2 item;

  public RowViewHolder(DrinkResultBinding2 item) {
    super(item.d);
    this.item = item;
  }
}
