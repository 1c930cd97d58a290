/*
 * Handles results for two permission requests, chosen by factory: kind 0 reads a multi-permission
 * map, and kind 1 reads a plain activity result. Both call reminderStore.prefsHolder only when
 * exact-alarm permission is held. Otherwise, kind 0 shows a dialog whose positive button goes
 * through SettingsDialogClickListener.
 */
package app.diary

import android.Manifest
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import app.articles.ReminderStore

class PermissionResultCallback(val reminderStore: ReminderStore, val factory: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (factory) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val it = (result as Map<String, Boolean>).getOrDefault(Manifest.permission.POST_NOTIFICATIONS, true)
                val host = reminderStore.source
                if (!it) {
                    val alertDialog = AlertDialog.Builder(host.requireContext())
                    alertDialog.setTitle("Notification Permission")
                    alertDialog.setMessage("Notification permission is required, Please allow notification permission from setting")
                    alertDialog.setPositiveButton("Ok", SettingsDialogClickListener(reminderStore, 0))
                    alertDialog.setNegativeButton("Cancel", null)
                    alertDialog.create().show()
                } else if (reminderStore.hasExactAlarmPermission()) {
                    // Both permissions are held, so prefsHolder runs at once, with no dialog.
                    reminderStore.prefsHolder.invoke()
                } else {
                    // This dialog cannot be cancelled, so the user must pick one of its two
                    // buttons. The denial dialog above can be dismissed.
                    val builder = AlertDialog.Builder(host.requireContext()).setMessage("To set reminders, you need to grant the application permission to alarms and reminders in the system settings").setNegativeButton("Cancel", NoOpDialogClickListener()).setPositiveButton("System Settings", SettingsDialogClickListener(reminderStore, 1))
                    builder.setCancelable(false)
                    builder.create().show()
                }
            }

            else -> {
                result as ActivityResult
                // The result itself is ignored; the permission is checked again and the reminder set if granted.
                if (reminderStore.hasExactAlarmPermission()) {
                    reminderStore.prefsHolder.invoke()
                }
            }
        }
    }
}
