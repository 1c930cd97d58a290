package app.screen

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData of events, such as a screen's navigation: the value already set when an observer starts was for an
 * earlier view, so it isn't handed on again; a screen whose view comes back when the back stack pops to it doesn't
 * take its last navigation a second time.
 */
class EventLiveData<T> : MutableLiveData<T>() {
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        var stale = isInitialized
        super.observe(owner) { value ->
            if (stale) stale = false else observer.onChanged(value)
        }
    }
}
