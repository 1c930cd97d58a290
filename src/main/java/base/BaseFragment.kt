package base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.screen.BindingScreenFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The base of the drink details screen: a BindingScreenFragment with what Hilt generates for an @AndroidEntryPoint
 * fragment (the fragment's component, built by its activity's, and the Hilt view model factory as the default one),
 * its binding by requireBinding(), and its title focused once the view is bound.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : BindingScreenFragment(layoutId),
    GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    fun requireBinding(): ViewDataBinding = binding

    open fun focusScreenTitle() {}

    override fun onPostBind() = focusScreenTitle()
}
