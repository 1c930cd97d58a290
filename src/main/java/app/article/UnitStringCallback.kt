package app.article

/**
 * A do-nothing (String) -> Unit for callers that must supply a handler.
 */
object UnitStringCallback : (String) -> Unit {
  override fun invoke(str:String) {
    // Ignores the given value
  }
}
