package injection

import android.content.Context
import dagger.hilt.internal.GeneratedComponentManager

/** Gives the app's receivers the component that the Application holds. */
object NotificationEntryPoint {
    fun componentHolder(context: Context): Any =
        (context.applicationContext as GeneratedComponentManager<*>).generatedComponent()
}
