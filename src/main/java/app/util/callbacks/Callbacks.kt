package app.util.callbacks

/** A callback of two values, as the summary's focus handlers take them (position and view). */
typealias Function2<P1, P2, R> = (P1, P2) -> R

/** A press with nothing handed on. */
typealias ClickCallback = () -> Unit

/** An observed value's change. */
typealias ChangeCallback = (Any) -> Unit
