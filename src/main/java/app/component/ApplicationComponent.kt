package app.component

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

/**
 * The activity-retained component (Hilt's ActivityRetainedC): the scope between the singletons and
 * an activity's components, whose lifecycle ends when the activity finishes for good.
 */
class ApplicationComponent(val appComponent: AppComponent) : ActivityRetainedComponent, dagger.hilt.internal.GeneratedComponent {
    val applicationComponent: ApplicationComponent = this
    val lifecycle = RetainedLifecycleImpl()
}
