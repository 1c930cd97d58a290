/*
 * Implements FocusPolicy by reporting one shared focused flag from both checks, and sets that flag
 * itself when it focuses a heading. focusHeading scans a view tree recursively, a limited number
 * of levels deep, for a visible HeadingTextView and posts a FocusAttaching runnable to the first
 * one found. For each RecyclerView it scans, it also registers an adapter observer built from
 * HeadingFocusRetry. Once the flag is true, further calls do nothing.
 */
package app.diary

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imageutil.FocusPolicy
import coil.size.Size
import timber.log.Timber
import com.galmevex.betterhealth.widgets.common.HeadingTextView

class AccessibilityFocusHelper(var focused: Boolean = false) : FocusPolicy {

    override fun isFocusEnabledFor(size: Size): Boolean {
        return focused
    }
    override fun isFocusEnabled(): Boolean {
        return focused
    }

    // Walks the view tree down to the given depth and focuses the first visible heading.
    fun focusHeading(group: ViewGroup, depth: Int) {
        // Depth counts levels, so depth 1 scans only direct children and depth 0 returns at once.
        if (depth == 0) return
        if (!focused) {
            var headingFound = false
            for (i in 0 until group.childCount) {
                when (val view = group.getChildAt(i)) {
                    is HeadingTextView -> {
                        if (view.visibility == View.VISIBLE) {
                            // A second visible heading under the same parent finds the flag
                            // already set and is only logged.
                            if (focused) {
                                Timber.d("Header `${view.text}` already focused")
                            } else {
                                focused = true
                                view.post(FocusAttaching(8, view))
                            }
                        } else {
                            Timber.d("Header not visible")
                        }

                        // This is set for hidden headings too, so the log below can report "found"
                        // when nothing was focused.
                        headingFound = true
                    }
                    is RecyclerView -> {
                        focusHeading(view, depth - 1)
                        // The observer gets this level's depth, not depth - 1, and one is
                        // registered on every call that reaches this list while the flag is false.
                        view.adapter?.registerAdapterDataObserver(
                            ForwardingDataObserver(HeadingFocusRetry(depth, this, view), 0))
                    }
                    is ViewGroup -> {
                        focusHeading(view, depth - 1)
                    }
                }
            }
            Timber.d("HeadingTextView is ${if(headingFound) "" else "not "}found in $depth depth")
        }
    }
}
