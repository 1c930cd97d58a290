/*
 * Routes one View click to one of several callbacks, picked by the integer type code fixed at
 * construction. The holder supplies the callback and the target supplies the value passed to it.
 * Both are cast to the types that the code implies, so a mismatched pair throws ClassCastException
 * when the view is clicked, not when the listener is built. Codes 0 through 10 each have their own
 * branch, and every other value falls through to the Cost branch.
 */
package app.ui.events

import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import androidx.lifecycle.viewModelScope
import app.article.ArticleAdapter
import app.article.ArticleLink
import app.article.ArticleMentalHealthLink
import app.articles.TaggedHolder
import app.binding.JoinFormBinding
import calendar.CalendarDay
import app.quasalia.navigation.Calories
import app.quasalia.navigation.CalculatedInfoViewHolder
import app.quasalia.navigation.Cost
import app.quasalia.navigation.DecimalViewHolder
import app.quasalia.navigation.Guidelines
import app.model.summary.PheProfileItem
import app.ui.weekly.WeeklyItemAdapter
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.AppSection
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.DrinkGroup
import com.galmevex.quasalia.data.models.StayInTouch
import com.galmevex.quasalia.data.models.YourDay
import com.galmevex.quasalia.ui.modules.about.join.JoinFragment
import com.galmevex.identifier.identlib.IdentService
import com.galmevex.views.PHEVerticalMenuItem
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Holder and target are untyped so that one listener class can serve every row kind; only the type
 * code decides how they are read.
 */
class ClickHandler(
        val holder: Any?,
        val type: Int,
        val target: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> (holder as DrinkRowHolder).callback(target as Drink)
            1 -> (holder as DrinkRowHolder).callback(target as DrinkGroup)
            2 -> (holder as WeeklyItemAdapter).listener(target as YourDay)
            3 -> (holder as WeeklyItemAdapter).listener((target as AppSection).buttonAction)
            // The holder's primary field is cast to a one-argument function and called with the
            // calendar day's date.
            4 ->
                    ((holder as TaggedHolder).primary as (Any?) -> Unit)((target as CalendarDay).date)
            // A new submit handler is built on each click from the fragment and the binding, and
            // it receives the clicked view.
            5 -> ui.helpers.JoinFormSubmit(holder as JoinFragment, target as JoinFormBinding).onClick(v)
            6 -> {
                val t = target as PHEVerticalMenuItem
                val profileItem = holder as PheProfileItem
                profileItem.onClickCallback()
                // The profile callback always runs first. Only items with a switch then flip it by
                // hand: the new state is the negation of the current one (checked true becomes
                // false), and that state is both applied to the switch and passed to
                // onSwitchCallback.
                if (profileItem.hasSwitch) {
                    val curr = !(t.findCachedView(R.id.smokefree_notification_switch) as Switch).isChecked
                    (t.findCachedView(R.id.smokefree_notification_switch) as Switch).isChecked = curr
                    profileItem.onSwitchCallback(curr)
                    // The announcement is made from the switch holder, so screen readers hear the
                    // title followed by the label for the new state.
                    val view: View = t.findCachedView(R.id.switch_holder) as LinearLayout
                    val statusChange: String = t.updateSwitchLabel(curr)
                    view.announceForAccessibility("${profileItem.title}, $statusChange")
                }
            }
            // The adapter's click handler receives the URL first, and then the link's own callback
            // receives the link.
            7 -> {
                val adapter = holder as ArticleAdapter
                val link: ArticleMentalHealthLink = target as ArticleMentalHealthLink
                val callback = adapter.clickHandler
                callback(link.url)
                link.onClickCallback(link)
            }
            // Same order as code 7, for plain article links.
            8 -> {
                val adapter = holder as ArticleAdapter
                val link: ArticleLink = target as ArticleLink
                val callback = adapter.clickHandler
                callback(link.url)
                link.onClickCallback(link)
            }
            // Codes 9 and 11 or higher both go to the calculated-info holder; they differ only in
            // whether the info content comes from Calories or from Cost.
            9 -> (holder as CalculatedInfoViewHolder).onHowIsCalculatedClick((target as Calories).infoContent)
            10 -> (holder as DecimalViewHolder).onClick((target as Guidelines).infoContent)
            else -> (holder as CalculatedInfoViewHolder).onHowIsCalculatedClick((target as Cost).infoContent)
        }
    }
}
