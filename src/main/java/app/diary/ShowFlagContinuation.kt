/*
 * Emits true on the reset flow only, leaving the confirm flow untouched.
 */
package app.diary

suspend fun showFlag(viewModel: DrinkDiaryViewModel) {
    viewModel.resetRequests.emit(true)
}
