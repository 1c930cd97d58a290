package app.screen

import android.widget.Toast
import u0.A_2

class ViewModelEventHandler(
    private val fragment: ViewModelDialogFragment,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Type 0 expects a String, 1 an A_2, any other a Boolean; a value of another type throws
        // ClassCastException.
        when (type) {
            0 -> Toast.makeText(fragment.context, (value as String), Toast.LENGTH_SHORT)
                .show()

            1 -> j2.a_2.z(android.support.v4.media.session.a_2.n(fragment), value as A_2)

            else -> {
                (value as Boolean)
                android.support.v4.media.session.a_2.n(fragment).o()
            }
        }
    }
}
