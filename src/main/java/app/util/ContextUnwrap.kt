package app.util

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/** The activity (or other lifecycle owner) behind [context], through its ContextWrappers; else [context]. */
fun unwrapContext(context: Context): Context {
    var current = context
    while (current !is LifecycleOwner && current is ContextWrapper) {
        current = current.baseContext ?: break
    }
    return current
}
