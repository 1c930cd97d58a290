package com.galmevex.quasalia.ui.modules.splashscreen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galmevex.quasalia.R

/**
 * The splash screen's actions: onboarding for a user who has not finished it, home for one who has.
 */
class SplashScreenFragmentDirections private constructor() {
    companion object {
        fun actionToSplash(): NavDirections = ActionOnlyNavDirections(R.id.action_to_splash)

        fun actionToMainHome(): NavDirections = ActionOnlyNavDirections(R.id.action_to_main_home)
    }
}
