package app.component

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** A screen view model as the app's Hilt view-model factory builds it, on the app's own component. */
fun <T> AppComponent.viewModel(type: Class<T>, handle: SavedStateHandle = SavedStateHandle()): T = type.cast(
    ViewModelFactory(this, RepositoryComponent(this, ApplicationComponent(this), handle),
        RepositoryComponent.viewModelNames.indexOf(type.name)).get())

/** Runs the main looper (and its clock) until [value] gives a result (the view models' coroutines post to it), [tries] times. */
fun <T> awaitMain(tries: Int = 300, value: () -> T?): T {
    repeat(tries) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // the clock runs too (the splash waits 3 s)
        value()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("no value")
}
