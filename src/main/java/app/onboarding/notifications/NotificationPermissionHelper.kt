package app.onboarding.notifications

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * Asks for the notification permission (Android 13 and later) on behalf of the fragment it is
 * injected into; [permissionCallback] runs once the user grants it.
 */
class NotificationPermissionHelper @Inject constructor(private val fragment: Fragment) {
    var permissionCallback: (() -> Unit)? = null

    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) permissionCallback?.invoke()
    }

    /** True when notifications may be posted; otherwise asks for the permission and returns false. */
    fun ensureNotificationPermission(): Boolean {
        if (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(
                fragment.requireContext(), Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) return true
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        return false
    }
}
