/*
 * Holds a DrinkResultBinding and hands its root view to the ArticleViewHolder superclass.
 */
package app.summary;

import app.binding.DrinkResultBinding;
import app.ui.adapter.ArticleViewHolder;

public final class CardViewHolder extends ArticleViewHolder {

  public final DrinkResultBinding item;

  public CardViewHolder(DrinkResultBinding item) {
    super(item.getRoot());
    this.item = item;
  }
}
