/*
 * Static helpers that push values onto a PHECard, each handling a null value in its own way.
 */
package app.binding.adapters

import android.graphics.drawable.Drawable
import android.view.View
import com.galmevex.views.PHECard

/**
 * Binding adapters for a PHECard's title, description, small icon and button action.
 */
object CardStyleUtils {
    @JvmStatic
    fun setCardTitle(card: PHECard, title: String?) {
        // A null or empty title hides the title view. If the card has no title view, both steps
        // are skipped.
        card.pheCardTitle?.text = title
        card.pheCardTitle?.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun setCardDescription(card: PHECard, description: String?) {
        // A null description becomes an empty string.
        card.setDescriptionText(description.orEmpty())
    }

    @JvmStatic
    fun setCardIcon(card: PHECard, icon: Drawable?) {
        // A null icon leaves the card's current icon in place.
        icon?.let { card.setImageSmall(it) }
    }

    @JvmStatic
    fun setCardAction(card: PHECard, action: View.OnClickListener?) {
        // A null action is passed on to the card as is.
        card.setOnCardButtonClickListener(action)
    }
}
