package app.component

import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory

/**
 * A fragment's component (Hilt's FragmentC): hands the fragment its Hilt view model factory.
 */
class FragmentComponent(
    val appComponent: AppComponent,
    val activityComponent: ApplicationComponent,
    val fragmentHost: Fragment,
) : dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint {

    override fun getHiltInternalFactoryFactory(): InternalFactoryFactory =
        RepositoryComponent.factoryFactory(appComponent, activityComponent)
}
