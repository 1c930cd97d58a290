package yellowinfoupdate

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.yellowinfoupdate.YellowInfoUpdateFragment

/**
 * The update screen's controls, by [kind]: 0 its first button, 1 its second, 2 back. Back closes the screen. The
 * buttons are the app version check's Update and Skip (ShowDialogUpdateApplication): each starts the splash again
 * with the argument that it reads for them, update_app (open the new version's link) or skip_check_update_app.
 */
class YellowInfoUpdateClickListener(private val fragment: YellowInfoUpdateFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 2) return fragment.dismiss()
        val argument = if (kind == 0) "update_app" else "skip_check_update_app"
        fragment.findNavController().navigate(R.id.splashScreenFragment, bundleOf(argument to true),
            navOptions { popUpTo(R.id.nav_graph) { inclusive = true } })
    }
}
