/*
 * Lets the user enter an age during onboarding. The screen content keyed "user_details" is loaded,
 * and the stored user is read into ageData through the view model. Each text change goes to
 * setAge, and focus changes are tracked as analytics actions. Position selection callbacks send a
 * tab key once per visit to position 0 while the input has focus, and ageInputSettled records that
 * this has happened.
 */
package com.galmevex.quasalia.ui.modules.onboarding.userdetails

import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.AbstractUserDetailsBinding
import app.screen.ScreenViewModel
import androidx.core.view.isVisible
import ui.helpers.hideKeyboard
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import ui.helpers.TextWatcherAdapter

@AndroidEntryPoint
class UserDetailsFragment : Hilt_UserDetailsFragment(R.layout.fragment_user_details) {
    companion object {
        const val defaultFlag = 0
    }

    private val viewModel: UserDetailsViewModel by viewModels()

    /**
     * Becomes true after a tab key is sent for position 0 and resets only when position 1 is
     * selected, so repeated position 0 events send nothing more.
     */
    private var ageInputSettled : Boolean = false

    override fun getViewModel(): ScreenViewModel = viewModel

    override fun getTitleText(): String? = context?.getString(R.string.onboard_body_label_three)

    /**
     * The host must be MainActivity or this cast throws. The bottom navigation is hidden again on
     * every resume.
     */
    override fun onResume() {
        (requireActivity() as MainActivity).binding.bottomNavigation.isVisible = false
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val userView = binding as AbstractUserDetailsBinding

        userView.viewModel = viewModel
        // OR keeps the existing paint flags and adds underlining.
        userView.labelOne.paintFlags = userView.labelOne.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        userView.errorText.paintFlags = userView.errorText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Any change to ageData rebinds the whole layout, so the user loaded below shows up in the
        // views.
        viewModel.ageData.observe(viewLifecycleOwner, Observer {
            binding.invalidateAll()
        })

        viewModel.loadScreen("user_details")

        with(userView.inputField) {
            setPaddingDp(21f, 13f, 21f, 13f)

            setSingleLine()

            setImeOptions(EditorInfo.IME_ACTION_DONE)

            addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable becomes the text "null", which toIntOrNull turns into a null
                    // age.
                    viewModel.setAge(s.toString())
                }
            })

            setOnFocusChangeListener { v, hasFocus ->
                viewModel.trackEvent(viewModel.getTrackingActionEvent(action = if (hasFocus) "activate" else "dismiss", subject = "age"))
            }

            // Returns true for every action, so all actions are consumed, but only Done hides the
            // keyboard.
            setOnEditorActionListener { v, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        // Collapse soft input.
                        hideKeyboard(view = v)
                    }
                }

                true
            }
        }

        val detailsModel = viewModel
        // Until this load posts a value, ageData is null and setAge drops whatever is typed.
        detailsModel.launch {
            detailsModel.ageData.postValue(detailsModel.userDataRepository.loadUser())
        }
    }

    /**
     * Acts only while the age input has focus. For example, positions 0, 0, 1, 0 send a tab key on
     * the first and fourth events only.
     */
    override fun onPositionSelected(index: Int) {
        if ((binding as AbstractUserDetailsBinding).inputField.hasFocus()) {
            when (index) {
                0 -> {
                    when (ageInputSettled) {
                        false -> {
                            ageInputSettled = true
                            sendTabKey(false)
                        }
                        true -> {}
                    }
                }
                1 -> {
                    ageInputSettled = false
                }
            }
        }
    }

    /**
     * Works like onPositionSelected but sends the tab key with true. It shares the same flag, so
     * selecting and then reselecting position 0 sends only one tab key.
     */
    override fun onPositionReselected(index: Int) {
        when ((binding as AbstractUserDetailsBinding).inputField.hasFocus()) {
            false -> { return }
            else -> {}
        }

        when (index) {
            0 -> {
                when (ageInputSettled) {
                    false -> {
                        ageInputSettled = true
                        sendTabKey(true)
                    }
                    true -> {}
                }
            }
            1 -> {
                ageInputSettled = false
            }
        }
    }

    override fun onPostBind() {
    }
}
