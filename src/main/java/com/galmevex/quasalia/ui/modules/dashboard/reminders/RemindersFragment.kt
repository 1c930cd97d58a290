/*
 * Runs the reminder-time screen: it shows the stored reminder time as 12-hour text, opens a time
 * picker on a tap, and stores a 17:00 reminder when notification permission is granted.
 * onViewCreated wires everything in order: it binds the view model, sets the permission callback,
 * observes the two trigger LiveData and fills the fixed screen texts. Last, it loads the stored
 * time in a coroutine and writes it to the subtitle. The open picker is kept so onDestroyView can
 * close it.
 */
package com.galmevex.quasalia.ui.modules.dashboard.reminders

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.screen.BindingScreenFragment
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.ScreenContent
import app.onboarding.notifications.NotificationPermissionHelper
import app.reminders.TimePickerListener
import app.screen.ScreenViewModel
import android.app.TimePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RemindersBinding
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class RemindersFragment : Hilt_RemindersFragment(R.layout.fragment_reminders){
    @Inject
    lateinit var notificationPermissionHelper : NotificationPermissionHelper

    /**
     * Renamed on the JVM because the property's default getter, getViewModel(), would clash with
     * the override below that returns ScreenViewModel; viewModels({this}) scopes the instance to
     * this fragment.
     */
    @get:JvmName("getRemindersViewModel")
    val viewModel: RemindersViewModel by viewModels({this})
    /**
     * Only the most recent picker is kept, so each tap replaces the reference; onDestroyView
     * dismisses it so no dialog stays on screen after the view is gone.
     */
    private var timePicker: TimePickerDialog? = null

    override fun getViewModel(): ScreenViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as RemindersBinding
        binding.viewModel = viewModel

        if (context != null) {
            binding.reminderContainer.setOnClickListener{
                if(!"reminders_analytics".isNullOrEmpty()) viewModel.logScreenAction("reminders_analytics")
                // 12-hour picker at the current reminder time (as app/ui/events/ScreenClickListener 7)
                timePicker = TimePickerDialog(requireContext(), TimePickerListener(this), viewModel.hour, viewModel.minute, false).also { it.show() }
            }
        }

        notificationPermissionHelper.launcherCallback = { isGranted ->
            if (isGranted) {
                // Shows "05:00PM" at once, without waiting for saveTime's coroutine to store the
                // time.
                updateTimeText(17, 0)

                // Fires permissionState once the 17:00 reminder is stored and set, and its
                // observer below also sets stage 17.
                viewModel.saveTime(17, 0)
                viewModel.permissionState.value = Unit
                viewModel.stage = 17
            } else {
                viewModel.stage = 1
            }
        }

        viewModel.permissionState.observe(viewLifecycleOwner) {
            viewModel.stage = 17
        }

        // Fires after saveTime has stored the time and scheduled the reminders; counter is set to
        // 17 and copied into stage, so stage ends at 17 as it does on a permission grant.
        viewModel.timeState.observe(viewLifecycleOwner) {
            viewModel.stage = 17
            viewModel.counter = 17
            viewModel.stage = viewModel.counter
        }

        viewModel.screenContentLiveData.value = ScreenContent(
            "",
            " Reminders",
            "What time should we send your Drink Free notifications?",
            "A 5pm nudge to stop you having a ‘’cheeky one’ with workmates? Or a 7pm reminder not to open the wine when you get home?",
            "Save",
            "next",
            "primary",
            emptyList()
        )

        viewModel.launch {  }
        // If no user is stored, or it has no reminder time, loadTime keeps 17:00, so the subtitle
        // reads "05:00PM".
        viewModel.launch {
            viewModel.loadTime()
            updateTimeText(viewModel.hour, viewModel.minute)
        }
    }

    override fun onDestroyView() {
        timePicker?.dismiss()
        timePicker = null
        super.onDestroyView()
    }

    /**
     * Converts a 24-hour time to 12-hour text: (17, 0) gives "05:00PM" and (12, 30) gives
     * "12:30PM". Hour 0 shows as 12, so (0, 5) gives "12:05AM".
     */
    fun updateTimeText(hourOfDay: Int, minute: Int) {
        val amPm = if (hourOfDay > 11) "PM" else "AM"
        val hour = if (hourOfDay > 12) hourOfDay - 12 else if (hourOfDay == 0) 12 else hourOfDay

        // Locale.UK keeps the digits ASCII whatever the device language is.
        val message = String.format(Locale.UK, "%02d:%02d%s", hour, minute, amPm)

        val binding = binding as RemindersBinding
        // contentDescription gets the same text so a screen reader announces the time.
        binding.reminderSubtitle.run{
            text = message
            contentDescription = message
        }
    }
}

/** The permission result as this screen reads it: the helper calls back on a grant only. */
private var NotificationPermissionHelper.launcherCallback: ((Boolean) -> Unit)?
    get() = permissionCallback?.let { callback -> { granted: Boolean -> if (granted) callback() } }
    set(value) { permissionCallback = value?.let { callback -> { callback(true) } } }
