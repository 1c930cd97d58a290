/*
 * Two-argument function reference. invoke casts the first argument to a list of LabeledValue and
 * passes it to x on l, cast to ItemAdapter. It then returns Unit, and the second argument is only
 * cast.
 */
package app.quasalia.navigation

import com.galmevex.quasalia.ui.modules.progressoverview.ProgressOverviewFragment
import kotlin.coroutines.Continuation

class ListSubmitter(
    arity: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : kotlin.jvm.internal.a_2(arity, owner, receiver, name, signature), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val items = p1 as List<LabeledValue>
        val cont = p2 as Continuation<*>
        val adapter = this.l as ItemAdapter
        val v0 = ProgressOverviewFragment.v0
        adapter.x(items)
        return Unit
    }
}
