package yellowinfo

import android.os.Bundle
import androidx.navigation.NavArgs

/** YellowInfoFragment's arguments: its texts and the screen name logged for it. */
data class YellowInfoFragmentArgs(
    val heading: String,
    val subtitle: String,
    val titleText: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): YellowInfoFragmentArgs {
            bundle.classLoader = YellowInfoFragmentArgs::class.java.classLoader
            return YellowInfoFragmentArgs(required(bundle, "heading"), required(bundle, "subtitle"), required(bundle, "titleText"))
        }

        /** A missing key and a null value both throw IllegalArgumentException. */
        @JvmStatic
        fun required(bundle: Bundle, key: String): String {
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }
            return bundle.getString(key)
                ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
        }
    }
}
