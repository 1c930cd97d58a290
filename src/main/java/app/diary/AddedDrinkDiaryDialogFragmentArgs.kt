/*
 * Carries the navigation arguments for the added-drink diary dialog. fromBundle rebuilds them from
 * a Bundle and rejects absent required keys and null strings with IllegalArgumentException. Title
 * is the only argument with a default.
 */
package app.diary

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddedDrinkDiaryDialogFragmentArgs(
        val description: String,
        val isUpdate: Boolean,
        val title: String=""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddedDrinkDiaryDialogFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = AddedDrinkDiaryDialogFragmentArgs::class.java.classLoader
            // Description and isUpdate are required: a missing key throws, and so does a null
            // description. isUpdate has no null check because getBoolean returns a primitive.
            return  AddedDrinkDiaryDialogFragmentArgs(
              title=  if (bundle.containsKey("title")) {
                    // An absent title key yields "", but a key present with a null value fails the
                    // elvis check and throws.
                    bundle.getString("title")
                } else {
                    ""
                }

                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value."),

                description = if (bundle.containsKey("description")) bundle.getString("description")
                        ?: throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
                else throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue"),

                    isUpdate =if (bundle.containsKey("isUpdate")) bundle.getBoolean("isUpdate")
            else throw IllegalArgumentException("Required argument \"isUpdate\" is missing and does not have an android:defaultValue")
            )
        }
    }
}
