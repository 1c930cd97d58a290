/*
 * Calls ReportFragment.injectIfNeededIn for each activity as it is created and overrides no other
 * callback.
 */
package androidx.lifecycle

import android.app.Activity
import android.os.Bundle

class ReportFragmentCallbacks : EmptyActivityLifecycleCallbacks() {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ReportFragment.injectIfNeededIn(activity)
    }
}
