package app.component

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.components.SingletonComponent

/**
 * The singleton component's aggregated interface (Hilt's PheApplication_HiltComponents.SingletonC):
 * what the application-wide AppComponent is.
 */
interface ComponentBindings : SingletonComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /** No module contributes to the flag, so the fragments keep Hilt's getContext fix. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
}
