package activitylog

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import timber.log.Timber

/**
 * Logs each fragment's main lifecycle steps (MainActivity registers it for all fragments, nested ones
 * too), as DiaryLogging does for activities.
 */
class FragmentLogging : FragmentManager.FragmentLifecycleCallbacks() {
    private fun log(fragment: Fragment, step: String) = Timber.i("%s %s", fragment.javaClass.simpleName, step)

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) = log(f, "attached")

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = log(f, "resumed")

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) = log(f, "paused")

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) = log(f, "detached")
}
