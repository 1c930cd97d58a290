package app.discover

import app.component.ArticleListAction
import app.repository.ScreenContentRepository2
import app.screen.ScreenViewModel
import general.CustomizableViewItem

/**
 * A section's footer button: the article list of the CMS page the section links to (its
 * category_id). A section that links to none, or to a page the app doesn't hold, opens nothing.
 */
class LinkedCategoryClick(
    private val item: CustomizableViewItem,
    private val viewModel: ScreenViewModel,
    private val screens: ScreenContentRepository2,
) {
    suspend operator fun invoke() {
        val category = item.module.carouselLinkedCategoryId?.let { screens.findById(it.toLong()) } ?: return
        viewModel.navigate(ArticleListAction(category.slug, "greenDark", false, true))
    }
}
