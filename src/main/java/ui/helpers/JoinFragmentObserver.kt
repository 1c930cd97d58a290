/*
 * Observer for JoinFragment where id decides what each emitted value means. With id 0 the value
 * must be ScreenContent, whose header goes to the MainActivity title bar. Any other id expects a
 * Boolean that toggles the form.
 */
package ui.helpers

import android.view.View
import androidx.lifecycle.Observer
import app.binding.JoinFormBinding
import com.galmevex.quasalia.data.models.ScreenContent
import com.galmevex.quasalia.ui.modules.MainActivity
import com.galmevex.quasalia.ui.modules.about.join.JoinFragment

internal class JoinFragmentObserver (
    val fragment: JoinFragment, val id: Int
): Observer<Any?>
{
    override fun onChanged(values: Any?) {
        when (id) {
            0 -> {
                fragment.activity.let {
                    // A value whose type does not match the id makes this cast throw.
                    val content = values as ScreenContent
                    (it as MainActivity).binding.titleBar.setTitleText(content.header)
                }
            }
            else -> {
                (fragment.binding as JoinFormBinding).formLayout.visibility = if (values as Boolean)
                    // A value of true hides the form layout (GONE), and false shows it.
                    View.GONE else View.VISIBLE
            }
        }
    }
}
