/*
 * Holds one optional LocalDate navigation argument and rebuilds it from the Bundle a destination
 * receives.
 */
package app.addmoredays

import android.os.Bundle
import androidx.navigation.NavArgs
import java.time.LocalDate

data class AddMoreDaysSelectMonthFragmentArgs(
    val selectedDate: LocalDate? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddMoreDaysSelectMonthFragmentArgs {
            // The loader is set first so the Bundle can unparcel the stored date.
            bundle.classLoader = AddMoreDaysSelectMonthFragmentArgs::class.java.classLoader
            // selectedDate is optional and may be null.
            @Suppress("DEPRECATION")
            val selectedDate = if (bundle.containsKey("selectedDate")) bundle.get("selectedDate") as LocalDate? else null
            // A missing key and a stored null both give a null date.
            return AddMoreDaysSelectMonthFragmentArgs(selectedDate)
        }
    }
}
