/*
 * Builds one of several list adapters each time invoke() runs, chosen by the kind given at
 * construction. Kinds 1 to 4 create a fresh adapter and attach click or action callbacks built
 * with fixed numbers. Kind 0 and any other value return h6.j_2.a unchanged.
 */
package app.summary;

import app.actions.ActionCallback;
import app.articles.list.ArticleListAdapter;
import app.articles.list.CarouselArticleAdapter;
import app.discover.ArticleCardAdapter;
import app.discover.ArticleCardDiffCallback;
import app.discover.DiscoverListAdapter;
import app.events.EventCallback;

import com.galmevex.quasalia.ui.modules.mental.moodchooser.MentalMoodChooserFragment;

public final class ModuleProvider implements u6.a_2 {

  public final int kind;

  public ModuleProvider(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    Object result = h6.j_2.a;
    switch (kind) {
      case 0:
        break;
      case 1: {
        // Kind 1 stores the adapter in result and leaves the switch, which returns the same object
        // the other cases return directly.
        ArticleListAdapter adapter = new ArticleListAdapter(ArticleListAdapter.DIFF_CALLBACK);
        result = adapter;
        adapter.onItemClick = new EventCallback(1);
        adapter.onItemAction = new ActionCallback(13);
        break;
      }
      case 2: {
        CarouselArticleAdapter adapter =
            new CarouselArticleAdapter(CarouselArticleAdapter.DIFF_CALLBACK);
        adapter.onItemClick = new EventCallback(1);
        return adapter;
      }
      case 3: {
        ArticleCardAdapter adapter = new ArticleCardAdapter(ArticleCardDiffCallback.INSTANCE);
        adapter.onItemAction = new ActionCallback(18);
        return adapter;
      }
      case 4: {
        DiscoverListAdapter adapter = new DiscoverListAdapter();
        // DiscoverListAdapter gets no diff callback, and its items start as i6.q_2.l.
        adapter.items = i6.q_2.l;
        adapter.onItemAction = new ActionCallback(19);
        return adapter;
      }
      default: {
        int flags = MentalMoodChooserFragment.FLAGS;
        return result;
      }
    }
    return result;
  }
}
