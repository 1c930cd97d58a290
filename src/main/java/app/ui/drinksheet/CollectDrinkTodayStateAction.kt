/*
 * Suspends while collecting the activity-scoped view model's content loader, handing values to a
 * DiaryEntryCollector built with 3 and the fragment.
 */
package app.ui.drinksheet

import app.flow.DiaryEntryCollector

class CollectDrinkTodayStateAction(
    private val fragment: DrinkTodayBottomSheetFragment
) {
    suspend operator fun invoke() {
        fragment.drinkTodayViewModel.value.contentLoader.collect(DiaryEntryCollector(3, fragment))
    }
}
