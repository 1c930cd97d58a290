/*
 * Picks the one action an article triggers when invoked: a link article passes its destination to
 * showMessage, a container article opens a list of its destination, and any other article opens
 * details by its slug.
 */
package app.discover

import app.component.ArticleDetailsAction
import app.component.ArticleListAction
import com.galmevex.quasalia.data.models.ArticleV2
import app.screen.ScreenViewModel

class ArticleClickHandler(private val  article: ArticleV2, private val  viewModel: ScreenViewModel) {
    operator fun invoke() {
        if (article.isLink) {
            viewModel.showMessage(article.destination)
        } else {
            if (article.isContainer) {
                // Container lists pass true as the last flag while details pass false; both use
                // the same colour name.
                viewModel.navigate(
                    ArticleListAction(
                        article.destination,
                        "greenDark",
                        false,
                        true,
                    )
                )
            } else {
                viewModel.navigate(
                    ArticleDetailsAction(
                        article.slug,
                        "greenDark",
                        false,
                        false,
                    )
                )
            }
        }
    }
}
