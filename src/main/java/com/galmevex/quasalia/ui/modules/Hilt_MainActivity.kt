package com.galmevex.quasalia.ui.modules

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.component.ActivityComponent
import app.component.AppComponent
import app.component.ApplicationComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

/**
 * What Hilt generates for @AndroidEntryPoint MainActivity: the activity's component, built from the
 * application's, and the Hilt view model factory as the default one.
 */
abstract class Hilt_MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    @Volatile
    private var component: ActivityComponent? = null

    override fun generatedComponent(): Any =
        component ?: synchronized(this) {
            component ?: run {
                val appComponent = (application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
                ActivityComponent(appComponent, ApplicationComponent(appComponent)).also { component = it }
            }
        }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
