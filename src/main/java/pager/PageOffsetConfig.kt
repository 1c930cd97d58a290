package pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Lays a carousel's pages out so that the neighbours of the current page show [pageOffset] px wide at its sides,
 * [pagePadding] px apart.
 */
class PageOffsetConfig : ViewPager2.PageTransformer {
    var pageOffset = 0
    var pagePadding = 0

    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * (2 * pageOffset + pagePadding)
    }
}
