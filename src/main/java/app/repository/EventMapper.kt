/*
 * Maps one input to one output by a case number fixed at construction, so one instance can serve
 * as a single lambda, such as a joinToString transform in the analytics code. invoke casts data to
 * the type its case expects. It then returns that value, a value derived from it, or Unit. Input
 * of the wrong type makes the cast throw.
 */
package app.repository

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.galmevex.quasalia.data.models.ArticleV2Content
import com.galmevex.quasalia.data.models.DiscoverSectionItemConverted
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.DrinkGroup
import com.galmevex.quasalia.data.models.FreeDay
import com.galmevex.quasalia.data.models.Goal
import com.galmevex.quasalia.data.models.YourDay
import java.time.YearMonth
import timber.log.Timber

/**
 * Values 0 to 26 pick a case; any other value falls to the list case at the end.
 */
internal class EventMapper(private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Cases 0 to 4 and 11 return the string unchanged, so as a joinToString transform
                // they leave each element as it is.
                val title = data as String
                title
            }
            1 -> {
                val s = data as String
                s
            }
            2 -> {
                val it = data as String
                it
            }
            3 -> {
                val it = data as String
                it
            }
            4 -> {
                val it = data as String
                it
            }
            // Cases 5, 8, 9, 10, 20 and 21 read one field or call one method of the cast object
            // and return that.
            5 -> {
                (data as Drink).toDrinkDiaryString()
            }
            6 -> {
                val drink = data as Drink
                Unit
            }
            7 -> {
                val s = data as DrinkGroup
                Unit
            }
            8 -> {
                // A null title becomes an empty string rather than the text null.
                val goal = data as Goal
                "${goal.title ?: ""}"
            }
            9 -> {
                val day = data as FreeDay
                day.day
            }
            10 -> {
                val day = data as YourDay
                day.fullDaysInfoString
            }
            11 -> {
                val day = data as String
                day
            }
            12 -> {
                val story = data as YourDay
                Unit
            }
            13 -> {
                // Only this case logs, and it returns Unit whatever the input.
                Timber.d("Callback not implemented, data: $data")
                Unit
            }
            14 -> {
                val s = data as String?
                Unit
            }
            15 -> {
                // Returns the view itself when it is a TextView, and null for any other view.
                val view = data as View
                view as? TextView
            }
            16 -> {
                // Accepts a null event and always answers false.
                val keyEvent = data as KeyEvent?
                false
            }
            17 -> {
                val it = data as String
                Unit
            }
            18 -> {
                val category = data as DiscoverSectionItemConverted
                Unit
            }
            19 -> {
                val category = data as DiscoverSectionItemConverted
                Unit
            }

            20 -> {
                val content = data as ArticleV2Content
                content.body
            }
            21 -> {
                val content = data as ArticleV2Content
                content.body
            }
            22 -> {
                val tab = data as String?
                Unit
            }
            23 -> {
                val it = data as YearMonth
                // True only for months before the current one; the current month and later months
                // give false.
                it.isBefore(YearMonth.now())
            }
            24 -> {
                val data = data as Boolean
                Unit
            }
            25 -> {
                val tag = data as String
                Unit
            }
            26 -> {
                val tag = data as String
                Unit
            }
            else -> {
                // Every index not matched above, including negative ones, expects a list and
                // returns Unit.
                val list = data as List<*>
                Unit
            }
        }
    }
}
