/*
 * Click listener for article cards that passes its item to the adapter's itemListener. Both type
 * branches do the same thing, and a null item throws NullPointerException on click.
 */
package app.discover

import android.view.View
import com.galmevex.quasalia.data.models.DiscoverSectionItemConverted

class ItemClickListener (
    private val adapter: ArticleCardAdapter,
    private val item: DiscoverSectionItemConverted?,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                adapter.itemListener.invoke(item!!)
            }
            else -> {
                adapter.itemListener.invoke(item!!)
            }
        }
    }
}
