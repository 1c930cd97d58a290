package app.ui.drinksheet

/** Hilt's injector for DrinkTodayBottomSheetFragment, implemented by the fragment component. */
interface DrinkTodayBottomSheetInjector {
    fun injectDrinkTodayBottomSheetFragment(fragment: DrinkTodayBottomSheetFragment)
}
