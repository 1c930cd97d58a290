package app.articles.list

import android.view.View
import general.CustomizableViewItem

/** A section's footer button: the adapter's selection handler gets the section. */
class FooterClickListener(
    private val adapter: ModuleAdapter,
    private val item: CustomizableViewItem,
    private val adapterType: Int, // CarouselStateListener.VIEW_PAGER | CAROUSEL
) : View.OnClickListener {
    override fun onClick(view: View) = adapter.onSelectionChanged(item)
}
