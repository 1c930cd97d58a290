/*
 * One function object whose behaviour is picked by caseId, with captured holding the state the
 * chosen case needs and argument being the single invoke parameter. Each case casts captured, and
 * often argument, to the type it expects, so a mismatched pairing fails with ClassCastException.
 */
package measurement

import U.I_2
import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.view.View
import f0.E_2
import kotlin.jvm.internal.Lambda

class CaseLambda(
    val caseId: Int, val captured: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {
    override operator fun invoke(argument: Any?): Any? {
        return when (caseId) {
            0 -> {
                val context: Context = captured as Context
                val measurementManager: MeasurementManager = MeasurementManager.get(context)
                MeasurementControllerImpl(measurementManager)
            }
            1 -> C6.f_2.A0(captured as CharSequence, argument as z6.e)
            2 -> {
                (captured as E6.k_2<Unit>).resumeWith(Result.success(Unit))
                Unit
            }
            3 -> {
                (captured as M6.i_2).b()
                Unit
            }
            4 -> {
                (captured as Y0.f_2).v = true
                Unit
            }
            // Case 5 reports a non-null error to g, then in every call removes the store's
            // absolute file path from the shared map while holding the lock object k.
            5 -> {
                val error = argument as Throwable?
                if (error != null) {
                    (captured as E_2).g.j(f0.i_2(error))
                }
                val store = captured as E_2
                synchronized(E_2.k) {
                    E_2.j.remove(store.d().absolutePath)
                }
                Unit
            }
            6 -> {
                val store = captured as f4.b_2
                val i = (argument as Number).toInt()
                val plusMonths = store.f.plusMonths(i.toLong())
                val atDay = plusMonths.atDay(1)
                val dayOfWeek = store.g
                // Days of the previous month shown before the first day
                val inDays = (atDay.dayOfWeek.value - dayOfWeek.value + 7) % 7
                val plus = inDays + plusMonths.lengthOfMonth()
                val modulo = plus % 7
                // Pads the grid to whole weeks: 2 leading days plus 31 days gives 33, and 33%7 =
                // 5, so 2 trailing days.
                val trailing = if (modulo != 0) 7 - modulo else 0
                c4.b_2(
                    plusMonths,
                    inDays,
                    (if (store.e != b4.d_2.EndOfRow) (6 - (plus + trailing) / 7) * 7 else 0) + trailing
                ).g
            }
            // Prints a placeholder when the collection contains itself, which keeps the output
            // from recursing into itself.
            7 -> if (argument === (captured as AbstractCollection<*>)) "(this Collection)" else argument.toString()
            8 -> {
                val entry = argument as Map.Entry<*, *>
                val value = entry.value as View
                i6.i_2.u0(captured as Collection<*>, I_2.k(value))
            }
            else -> argument as String? == captured as String?
        }
    }
}
