package app.getready

import android.content.res.Configuration
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat
import app.binding.GetReadyBinding
import com.galmevex.quasalia.ui.modules.onboarding.getready.GetReadyFragment
import java.util.concurrent.TimeUnit

/**
 * Get ready's continue answer (the get-ready case of the merged app/ui/typicalweek/CallbackDispatcher, moved
 * here): true while the terms box is unticked, and the box then shows its error.
 */
class GetReadyErrorObserver(
    val target: Any,
    val payload: Any?
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
                val showError = data as Boolean
                val binding = target as GetReadyBinding
                val fragment = payload as GetReadyFragment

                if (showError) {
                    // Scroll to the bottom when an error is present
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                }

                // If screen content has not loaded yet, the error text and focus handling are
                // skipped, though the scroll above still runs.
                val screenContent = fragment.viewModel.screenContentLiveData.value
                screenContent?.let { content ->
                    val errorText = content.getPropValue("checkbox_error")
                    binding.agreeCheckbox.setErrorVisible(showError)
                    binding.agreeCheckbox.setErrorText(errorText)

                    val accessibilityManager = ContextCompat.getSystemService(
                        fragment.requireContext(), AccessibilityManager::class.java
                    )
                    // With touch exploration on, focus is handled only when a QWERTY hardware
                    // keyboard is present, as a task run 1 second later on the main thread.
                    // Otherwise the checkbox is focused at once.
                    if (accessibilityManager?.isTouchExplorationEnabled == true) {
                        if (fragment.resources.configuration.keyboard == Configuration.KEYBOARD_QWERTY)
                            binding.scrollView.postDelayed(
                                    // the error text focused (the merged app/ui/tasks/RunnableTask's case 1)
                                    Runnable { (fragment.binding as GetReadyBinding).agreeCheckbox.errorTextField?.requestFocus() },
                                    TimeUnit.SECONDS.toMillis(1)
                                )
                    } else {
                        binding.agreeCheckbox.requestFocus()
                    }
                }
    }
}
