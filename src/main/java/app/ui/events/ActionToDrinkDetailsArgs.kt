/*
 * Packs a drink-details navigation request into a Bundle. The day, drink group and optional drink
 * go in as Parcelable or Serializable depending on their classes, and the flags and titles go in
 * as plain values. Every field is required at construction, and only selectedDrink may be null.
 */
package app.ui.events

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.Drink
import com.galmevex.quasalia.data.models.DrinkGroup
import com.galmevex.quasalia.data.models.YourDay
import java.io.Serializable

data class ActionToDrinkDetailsArgs(
    val selectedDay: YourDay,
    val selectedDrinkGroup: DrinkGroup,
    val selectedDrink: Drink?,
    val isTypicalWeekPicker: Boolean,
    val showTitleBar: Boolean,
    val titleBarTitle: String?,
    val navTitleBarColor: String,
    val navShowBottomBar: Boolean,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_drinkDetailsFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Unlike the day and group below, a Drink class that is neither Parcelable nor
            // Serializable throws nothing here: the selectedDrink key is just not written. A null
            // drink is stored as a null value under the key.
            if (Parcelable::class.java.isAssignableFrom(Drink::class.java)) {
                bundle.putParcelable("selectedDrink", selectedDrink as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Drink::class.java)) {
                bundle.putSerializable("selectedDrink", selectedDrink as Serializable?)
            }
            // Parcelable is preferred when a class implements both, and the test is on the class,
            // so the branch is the same for all calls.
            if (Parcelable::class.java.isAssignableFrom(YourDay::class.java)) {
                bundle.putParcelable("selectedDay", selectedDay as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(YourDay::class.java)) {
                bundle.putSerializable("selectedDay", selectedDay as Serializable)
            } else {
                throw UnsupportedOperationException(YourDay::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(DrinkGroup::class.java)) {
                bundle.putParcelable("selectedDrinkGroup", selectedDrinkGroup as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DrinkGroup::class.java)) {
                bundle.putSerializable("selectedDrinkGroup", selectedDrinkGroup as Serializable)
            } else {
                throw UnsupportedOperationException(DrinkGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putBoolean("isTypicalWeekPicker", isTypicalWeekPicker)
            bundle.putBoolean("show_title_bar", showTitleBar)
            bundle.putString("title_bar_title", titleBarTitle)
            // These two keys are the literal text beginning with @string/, not resolved string
            // resources, so a reader must look them up by that exact text.
            bundle.putString("@string/nav_title_bar_color", navTitleBarColor)
            bundle.putBoolean("@string/nav_show_bottom_bar", navShowBottomBar)
            return bundle
        }

    override fun toString(): String =
        "ActionToDrinkDetails(selectedDay=$selectedDay, selectedDrinkGroup=$selectedDrinkGroup, selectedDrink=$selectedDrink" +
            ", isTypicalWeekPicker=$isTypicalWeekPicker, showTitleBar=$showTitleBar, titleBarTitle=$titleBarTitle" +
            ", StringNavTitleBarColor=$navTitleBarColor, StringNavShowBottomBar=$navShowBottomBar)"
}
