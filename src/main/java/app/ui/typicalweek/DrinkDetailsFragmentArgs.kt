/*
 * Holds the arguments of the drink details screen and rebuilds them from a navigation Bundle.
 * fromBundle reads the optional drink first, then requires a non-null day and drink group,
 * throwing IllegalArgumentException when either is absent or null. Each remaining field comes from
 * its key or falls back to its default. The day, group, drink, close and details getters return
 * the same values under other names.
 */
package app.ui.typicalweek

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.DrinkGroup
import com.galmevex.quasalia.data.models.YourDay
import java.io.Serializable

data class DrinkDetailsFragmentArgs(
    val selectedDay: YourDay,
    val selectedDrinkGroup: DrinkGroup,
    val selectedDrink: Drink? = null,
    val isTypicalWeekPicker: Boolean = true,
    val showTitleBar: Boolean = true,
    val titleBarTitle: String? = null,
    val StringNavTitleBarColor: String = "greenlight",
    val StringNavShowBottomBar: Boolean = true
) : NavArgs {
    // The arguments under the names the drink details screen reads them by.
    val day get() = selectedDay
    val group get() = selectedDrinkGroup
    val drink get() = selectedDrink
    val close get() = isTypicalWeekPicker
    val details get() = titleBarTitle

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DrinkDetailsFragmentArgs {
            var selectedDrink: Drink? = null
            // The class loader is set before reading values so the Bundle can rebuild the Drink,
            // YourDay and DrinkGroup objects with this class's loader.
            bundle.setClassLoader(DrinkDetailsFragmentArgs::class.java.classLoader)
            // A missing selectedDrink key leaves the drink null, and a key stored with null also
            // gives null.
            if (bundle.containsKey("selectedDrink")) {
            // For a given class this type check always gives the same answer, so a present key is
            // either read or always throws UnsupportedOperationException.
            selectedDrink = if (Parcelable::class.java.isAssignableFrom(Drink::class.java) || Serializable::class.java.isAssignableFrom(Drink::class.java)) {
                bundle["selectedDrink"] as Drink?
            } else {
                throw UnsupportedOperationException("${Drink::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            }

            // Unlike the drink, the day has no default, so a missing key throws before the group
            // is looked at.
            if (!bundle.containsKey("selectedDay")) {
                throw IllegalArgumentException("Required argument \"selectedDay\" is missing and does not have an android:defaultValue")
            } else {
                val selectedDay: YourDay?
                selectedDay = if (Parcelable::class.java.isAssignableFrom(YourDay::class.java) || Serializable::class.java.isAssignableFrom(
                        YourDay::class.java
                    )
                    ) {
                        bundle["selectedDay"] as YourDay?
                } else {
                    throw UnsupportedOperationException("${YourDay::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key mapped to null is also rejected, because selectedDay is non-null in the
                // data class.
                if (selectedDay == null) {
                    throw IllegalArgumentException("Argument \"selectedDay\" is marked as non-null but was passed a null value.")
                } else if (!bundle.containsKey("selectedDrinkGroup")) {
                    throw IllegalArgumentException("Required argument \"selectedDrinkGroup\" is missing and does not have an android:defaultValue")
                } else {
                    val selectedDrinkGroup: DrinkGroup?
                    selectedDrinkGroup = if (Parcelable::class.java.isAssignableFrom(DrinkGroup::class.java) || Serializable::class.java.isAssignableFrom(
                            DrinkGroup::class.java
                        )
                        ) {
                            bundle["selectedDrinkGroup"] as DrinkGroup?
                    } else {
                        throw UnsupportedOperationException("${DrinkGroup::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }

                    if (selectedDrinkGroup == null) {
                        throw IllegalArgumentException("Argument \"selectedDrinkGroup\" is marked as non-null but was passed a null value.")
                    } else {
                        // The Boolean flags default to true: a missing key gives true, and
                        // otherwise the stored value is used, so isTypicalWeekPicker=false in the
                        // bundle gives false.
                        val isTypicalWeekPicker = !bundle.containsKey("isTypicalWeekPicker") || bundle.getBoolean(
                            "isTypicalWeekPicker")
                        val showTitleBar = !bundle.containsKey("show_title_bar") || bundle.getBoolean("show_title_bar")
                        val titleBarTitle = if (bundle.containsKey("title_bar_title")) bundle.getString("title_bar_title") else null
                        // A missing key falls back to "greenlight", but a key present with a null
                        // string throws instead of using the default.
                        val StringNavTitleBarColor = if (bundle.containsKey("@string/nav_title_bar_color")) {
                            bundle.getString("@string/nav_title_bar_color") ?: throw IllegalArgumentException("Argument \"@string/nav_title_bar_color\" is marked as non-null but was passed a null value.")
                        } else {
                            "greenlight"
                        }
                        val StringNavShowBottomBar = !bundle.containsKey("@string/nav_show_bottom_bar") || bundle.getBoolean("@string/nav_show_bottom_bar")
                        // Arguments are passed in constructor order, so a new field must be added
                        // here in the same position.
                        return DrinkDetailsFragmentArgs(selectedDay, selectedDrinkGroup, selectedDrink, isTypicalWeekPicker, showTitleBar, titleBarTitle, StringNavTitleBarColor, StringNavShowBottomBar)
                    }
                }
            }
        }
    }
}
