package app.congratulations

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.screen.ViewModelDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * What Hilt generates for @AndroidEntryPoint DrinkFreeCongratulationsFragmentDialog: the fragment's component, built by its
 * activity's, and the Hilt view model factory as the default one.
 */
abstract class Hilt_DrinkFreeCongratulationsFragmentDialog(@LayoutRes layoutId: Int) : ViewModelDialogFragment(layoutId),
    GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
