package com.galmevex.quasalia.ui.modules.mental.moodchooser

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.screen.BindingScreenFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * What Hilt generates for @AndroidEntryPoint MentalMoodChooserFragment: the fragment's component, built by its
 * activity's, and the Hilt view model factory as the default one.
 */
abstract class Hilt_MentalMoodChooserFragment(@LayoutRes layoutId: Int) : BindingScreenFragment(layoutId),
    GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
