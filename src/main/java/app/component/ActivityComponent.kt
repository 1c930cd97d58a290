/*
 * Serves one activity's dependency graph. It hands the activity its view model factory and builds
 * a component for each fragment. Both get the app component and the retained component this class
 * was given.
 */
package app.component

import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * An activity's component (Hilt's ActivityC): hands the activity its Hilt view model factory and
 * builds the components of its fragments.
 */
class ActivityComponent(val appComponent: AppComponent, val activityComponent: ApplicationComponent) :
    dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint {

    /**
     * The factory comes from RepositoryComponent, built from the same two components held here.
     */
    override fun getHiltInternalFactoryFactory(): InternalFactoryFactory =
        RepositoryComponent.factoryFactory(appComponent, activityComponent)

    /**
     * Each call returns a new builder that holds its own fragment.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

        // fragment must be called before build, or checkNotNull throws IllegalStateException.
        override fun build() = FragmentComponent(appComponent, activityComponent, checkNotNull(fragment))
    }
}
