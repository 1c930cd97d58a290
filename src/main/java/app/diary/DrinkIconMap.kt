/*
 * Maps five fixed string keys to drawable resources and loads the matching drawable for a given
 * context.
 */
package app.diary

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.galmevex.quasalia.R

class DrinkIconMap {
    private val icons = mapOf(
        "icon_beer" to R.drawable.icon_beer,
        "icon_fortified" to R.drawable.icon_fortified,
        "icon_wine" to R.drawable.icon_wine,
        "icon_premixed" to R.drawable.icon_premixed,
        "icon_spirits" to R.drawable.icon_spirits
    )

    /**
     * A key outside the map gives null, not an error.
     */
    fun loadIcon(context: Context, id: String): Drawable? {
        val resId: Int? = icons[id]
        if (resId != null) {
            return ContextCompat.getDrawable(context, resId)
        }
        return null
    }
}
