/*
 * Carries the onboarding slides and the index of the shown slide between destinations, writing
 * both into a Bundle and reading them back under the same keys.
 */
package com.galmevex.quasalia.ui.modules.onboarding.slides

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galmevex.quasalia.data.models.OnboardScreen

data class SlidesFragmentArgs(
    val slideItems: Array<OnboardScreen>? = null,
    val slideIndex: Int = 0
) : NavArgs {

    fun toBundle(): Bundle = Bundle().also {
        it.putParcelableArray("slideItems", slideItems)
        it.putInt("slideIndex", slideIndex)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SlidesFragmentArgs {
            bundle.classLoader = SlidesFragmentArgs::class.java.classLoader
            // The array comes back typed as Parcelable, so each element is cast back to
            // OnboardScreen; a missing array stays null and a missing index becomes 0.
            val slideItems = bundle.getParcelableArray("slideItems")?.map { it as OnboardScreen }?.toTypedArray()
            return SlidesFragmentArgs(slideItems, bundle.getInt("slideIndex", 0))
        }
    }
}
