package app.adapters

import android.content.res.Resources
import androidx.databinding.BindingAdapter
import com.galmevex.views.PHECard

/**
 * Helpers and binding adapters for the screens' content.
 */
object ScreenContentUtils {
    /** dp to whole pixels at the system density, truncated. */
    @JvmStatic
    fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density).toInt()

    /** A card's title from bound content. */
    @JvmStatic
    @BindingAdapter("cardTitle")
    fun setTitle(card: PHECard, title: String?) {
        card.pheCardTitle?.text = title
    }

    /** A card's description from bound content. */
    @JvmStatic
    @BindingAdapter("cardDescription")
    fun setDescription(card: PHECard, description: String?) {
        card.pheCardDescription?.text = description
    }
}
