/*
 * Navigator destination that also implements e and carries a class name read from inflated
 * attributes. The name is loaded after the base attributes and is compared in equality and
 * hashing; unlike the fragment variant, no string form is added.
 */
package w0

import android.content.Context
import android.util.AttributeSet

import u0.Q_2
import u0.e
import u0.z_2

class NavigatorDestination constructor(navigatorProvider: Q_2) :
    z_2(navigatorProvider),
    e {

    // Class name read from the inflated destination attributes
    var className: String? = null

    override fun i(context: Context, attrs: AttributeSet) {
        super.i(context, attrs)
        context.resources.obtainAttributes(attrs, NavigatorStyleable.NavigatorDestination).apply {
            getString(0)?.let {
                className = it
            }
            recycle()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is NavigatorDestination) {
            return false
        }
        return super.equals(other) && className == other.className
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + className.hashCode()
        // A null class name contributes 0 to the hash.
        return result
    }
}
