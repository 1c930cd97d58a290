package app.flow

/**
 * Passes values on to [downstream]. Mode 0 drops nulls, mode 1 unwraps a DataStore state
 * (throwing its stored errors), any other mode passes only `true`.
 */
class ForwardingCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // In mode 0 the downstream never sees null.
                if (value != null) {
                    downstream.emit(value)
                }
            }
            1 -> {
                // A value of another type throws ClassCastException here.
                val state = value as f0.F_2
                // Only the b_2 state reaches downstream; every other state throws.
                when (state) {
                    is f0.j_2 -> throw state.a
                    is f0.i_2 -> throw state.a
                    is f0.b_2 -> downstream.emit(state.a)
                    is f0.G_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // null and false are dropped; a non-null non-Boolean throws ClassCastException.
                if (value as Boolean? == true) {
                    downstream.emit(value)
                }
            }
        }
    }
}
