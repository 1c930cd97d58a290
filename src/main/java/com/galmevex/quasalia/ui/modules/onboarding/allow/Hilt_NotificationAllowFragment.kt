package com.galmevex.quasalia.ui.modules.onboarding.allow

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.onboarding.notifications.NotificationPermissionHelper
import app.screen.BindingScreenFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * What Hilt generates for @AndroidEntryPoint NotificationAllowFragment: the fragment's component, built by its
 * activity's, and the Hilt view model factory as the default one, and the injected permission helper.
 */
abstract class Hilt_NotificationAllowFragment(@LayoutRes layoutId: Int) : BindingScreenFragment(layoutId),
    GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this as NotificationAllowFragment).notificationPermissionHelper = NotificationPermissionHelper(this)
    }
}
