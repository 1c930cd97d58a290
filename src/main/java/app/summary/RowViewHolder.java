/*
 * Holds a DrinkResultBinding2 and hands its root view to the ArticleViewHolder superclass.
 */
package app.summary;

import app.binding.DrinkResultBinding2;
import app.ui.adapter.ArticleViewHolder;

public final class RowViewHolder extends ArticleViewHolder {

  public final DrinkResultBinding2 item;

  public RowViewHolder(DrinkResultBinding2 item) {
    super(item.getRoot());
    this.item = item;
  }
}
