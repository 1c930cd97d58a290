package yellowinfoupdate

import android.view.View
import com.galmevex.quasalia.ui.modules.yellowinfoupdate.YellowInfoUpdateFragment

/** The update screen's controls, by [kind]: 0 its first button, 1 its second, 2 back. Each closes the screen. */
class YellowInfoUpdateClickListener(private val fragment: YellowInfoUpdateFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.dismiss()
    }
}
