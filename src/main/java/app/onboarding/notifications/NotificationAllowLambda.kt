/*
 * Runs one of three button actions on the fragment's view model, launching each flow in that
 * model's scope. Kind 1 launches the disable flow. Kind 0 and any other kind launch the enable
 * flow.
 */
package app.onboarding.notifications

import com.galmevex.quasalia.ui.modules.onboarding.allow.NotificationAllowFragment
import com.galmevex.quasalia.ui.modules.onboarding.allow.NotificationAllowViewModel

class NotificationAllowLambda(
    val fragment: NotificationAllowFragment,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 launches only when the permission helper returns true; the default branch
                // launches without that check.
                if (fragment.notificationPermissionHelper.ensureNotificationPermission()) {
                    val viewModel = fragment.getViewModel() as NotificationAllowViewModel
                    viewModel.launch { EnableNotificationsCoroutine(viewModel).run() }
                }
            }
            1 -> {
                val viewModel = fragment.getViewModel() as NotificationAllowViewModel
                viewModel.launch { DisableNotificationsCoroutine(viewModel).run() }
            }
            else -> {
                val viewModel = fragment.getViewModel() as NotificationAllowViewModel
                viewModel.launch { EnableNotificationsCoroutine(viewModel).run() }
            }
        }
    }
}
