package app.ui.drinksheet

import H6.DiaryEntryCollector

class CollectDrinkTodayStateAction(
    private val fragment: DrinkTodayBottomSheetFragment
) {
    /**
     * Runs from lifecycleScope in onViewCreated, so collecting stops when the fragment is
     * destroyed.
     */
    suspend operator fun invoke() {
        fragment.drinkTodayViewModel.emitter.e(DiaryEntryCollector(3, fragment))
    }
}
