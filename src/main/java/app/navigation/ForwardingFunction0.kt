/*
 * A no-argument function returning one of the activity's view-model parts: kind 0 gives the
 * factory, 1 the store, any other kind the creation extras.
 */
package app.navigation

import androidx.activity.ComponentActivity

class ForwardingFunction0(private val provider: ComponentActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> provider.defaultViewModelProviderFactory
        1 -> provider.viewModelStore
        else -> provider.defaultViewModelCreationExtras
    }
}
