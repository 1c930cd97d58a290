/*
 * Destination for a fragment navigator that adds a class name, read from inflated attributes, to
 * the base destination. The class name is set after the base class parses its own attributes, and
 * it takes part in equality, hashing and the string form.
 */
package w0

import android.content.Context
import android.util.AttributeSet

import u0.Q_2
import u0.z_2

class FragmentNavigatorDestination(navigatorProvider: Q_2) :
    z_2(navigatorProvider) {

    // Class name read from the inflated destination attributes
    var className: String? = null

    override fun i(context: Context, attrs: AttributeSet) {
        super.i(context, attrs)
        // Only index 0 is read; if it is absent, className is left unchanged.
        context.resources.obtainAttributes(attrs, NavigatorStyleable.FragmentNavigator).apply {
            getString(0)?.let {
                className = it
            }
            recycle()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is FragmentNavigatorDestination) {
            return false
        }
        return super.equals(other) && className == other.className
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null class name hashes to 0.
        result = 31 * result + className.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append(super.toString())
            append(" class=")
            val cName = className
            if (cName == null) {
                append("null")
            } else {
                append(cName)
            }
        }.toString()
    }
}
