/*
 * Emits false on the confirm flow and then on the reset flow, clearing both requests.
 */
package app.diary

suspend fun resetFlags(viewModel: DrinkDiaryViewModel) {
    viewModel.confirmRequests.emit(false)
    viewModel.resetRequests.emit(false)
}
