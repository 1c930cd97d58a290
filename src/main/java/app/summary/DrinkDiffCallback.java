/*
 * Compares Drink items with equals for both item identity and content, so equal drinks count as
 * the same item with unchanged contents. A single shared INSTANCE is provided, and non-Drink
 * arguments fail the cast.
 */
package app.summary;

import app.ui.adapter.AdapterConfig;
import com.galmevex.quasalia.data.models.Drink;

/**
 * Diff callback comparing drinks by equality
 */
public final class DrinkDiffCallback extends AdapterConfig {

  public static final DrinkDiffCallback INSTANCE = new DrinkDiffCallback();

  @Override
  public boolean areContentsTheSame(Object oldItem, Object newItem) {
    return ((Drink) oldItem).equals(((Drink) newItem));
  }

  @Override
  public boolean areItemsTheSame(Object oldItem, Object newItem) {
    return ((Drink) oldItem).equals(((Drink) newItem));
  }
}
