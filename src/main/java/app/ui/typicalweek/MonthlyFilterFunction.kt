package app.ui.typicalweek

import com.galmevex.quasalia.data.models.DrinkSubtype
import com.galmevex.quasalia.data.models.Goal
import java.time.LocalDate
import java.time.YearMonth

/**
 * Shared two-argument callback; [kind] selects the behaviour. Kind 2 keeps the dates
 * that fall in the given month, the other kinds do nothing.
 */
class MonthlyFilterFunction(private val kind: Int) : Function2<Any?, Any?, Any> {
    /**
     * The return type is Any: kind 2 returns a List, and every other kind returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0 and the fallback only cast their arguments. Wrong types throw
                // ClassCastException.
                p1 as DrinkSubtype
                p2 as Int
                return Unit
            }
            1 -> {
                return Unit
            }
            2 -> {
                val list = p1 as List<LocalDate>?
                val month = p2 as YearMonth?
                return month?.let { safeMonth ->
                    list?.filter { it.year == safeMonth.year && it.month == safeMonth.month }
                }
                    ?: emptyList<List<LocalDate>>()
            }
            else -> {
                p1 as Goal
                p2 as Boolean
                return Unit
            }
        }
    }
}
