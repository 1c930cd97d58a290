package app.discover

import androidx.lifecycle.ViewModelProvider
import app.screen.BindingScreenFragment
import com.galmevex.quasalia.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * What Hilt generates for @AndroidEntryPoint DiscoverFragment: the fragment on fragment_discover,
 * its component built by its activity's, and the Hilt view model factory as the default one.
 */
abstract class DiscoverFragmentBase : BindingScreenFragment(R.layout.fragment_discover), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
