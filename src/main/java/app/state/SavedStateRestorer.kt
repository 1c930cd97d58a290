/*
 * Implements StateProvider in two modes set by the constructor. Kind 0 registers itself under
 * "androidx.savedstate.Restarter" and saves its string set as the "classes_to_restore" list. Kind
 * 1 holds an activity reference, calls getDelegate on it and returns a Bundle with nothing put in
 * it.
 */
package app.state

import android.os.Bundle
import app.base.ActivityReference
import java.util.ArrayList
import java.util.LinkedHashSet

class SavedStateRestorer : StateProvider {

    constructor(registry: ArticleConverterHolder) {
        this.kind = 0
        // LinkedHashSet drops duplicate names and keeps first-insertion order, so the saved list
        // follows the order in which names were first added.
        this.restoreData = LinkedHashSet<String?>()
        registry.registerProvider("androidx.savedstate.Restarter", this)
    }

    constructor(activity: ActivityReference?) {
        this.kind = 1
        this.restoreData = activity
    }

    override fun saveState(): Bundle {
        return when (this.kind) {
            0 -> {
                Bundle().also {
                    it.putStringArrayList(
                        "classes_to_restore",
                        ArrayList(this.restoreData as LinkedHashSet<String?>)
                    )
                }
            }
            else -> Bundle().also {
                (this.restoreData as ActivityReference).getDelegate()
            }
        }
    }

    val kind: Int
    val restoreData: Any?
}
