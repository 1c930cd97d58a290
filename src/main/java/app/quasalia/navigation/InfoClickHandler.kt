package app.quasalia.navigation

import android.view.View

/**
 * The overview's "how is it calculated" clicks (cases 9 to 11 of app.ui.events.ClickHandler,
 * moved here): the item's info content goes to the holder's callback.
 */
class InfoClickHandler(
        val holder: Any?,
        val type: Int,
        val target: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            9 -> (holder as CalculatedInfoViewHolder).onHowIsCalculatedClick((target as Calories).infoContent)
            10 -> (holder as DecimalViewHolder).onClick((target as Guidelines).infoContent)
            else -> (holder as CalculatedInfoViewHolder).onHowIsCalculatedClick((target as Cost).infoContent)
        }
    }
}
