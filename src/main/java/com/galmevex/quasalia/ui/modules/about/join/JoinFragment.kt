/*
 * Builds the join form screen. It loads the screen's content, sets up the name, post code and
 * email inputs and the two cards with their checkboxes, and checks the email against a pattern on
 * each edit. Submitting goes through JoinFormSubmit from the submit button or the second card's
 * button. Screen content and submit state are handed to two JoinFragmentObserver instances, and
 * each resume hides the keyboard after a second.
 */
package com.galmevex.quasalia.ui.modules.about.join

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.galmevex.quasalia.R
import com.galmevex.quasalia.ui.modules.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.JoinFormBinding
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import androidx.core.content.ContextCompat
import app.screen.ScreenViewModel
import extensions.dpToPx
import ui.helpers.CheckedChangeListener
import ui.helpers.JoinFragmentObserver
import ui.helpers.JoinFormSubmit
import ui.helpers.hideSoftKeyboard
import ui.helpers.emailAddressInput
import ui.helpers.formInput
import ui.helpers.postCodeInput
import ui.helpers.viewModel

@AndroidEntryPoint
class JoinFragment : Hilt_JoinFragment(
    R.layout.fragment_join
) {

    override fun getViewModel(): ScreenViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadScreen("join_one_you")

        val binding = binding as JoinFormBinding
        binding.viewModel = viewModel

        binding.cardTwo.setClipToOutline(true)
        binding.cardOne.setClipToOutline(true)

        binding.cardTwo.pheCardTitle?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)

        // With a single line and IME_ACTION_NEXT, the keyboard's action key moves focus to the
        // next field.
        binding.firstNameInput.formInput.setSingleLine(true)
        binding.firstNameInput.formInput.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.lastNameInput.formInput.setSingleLine(true)
        binding.lastNameInput.formInput.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.postCodeInput.formInput.setSingleLine(true)
        binding.postCodeInput.formInput.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.emailAddressInput.formInput.setSingleLine(true)
        binding.emailAddressInput.formInput.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.emailAddressInput.formInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        binding.postCodeInput.formInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS

        // This overrides the NEXT set above, so the email field, the last one, shows a done
        // action.
        binding.emailAddressInput.formInput.imeOptions = EditorInfo.IME_ACTION_DONE

        context?.let { ctx ->
            binding.cardTwo.pheCardButton?.background =
                ContextCompat.getDrawable(ctx, R.drawable.link_button)
            binding.cardTwo.setOnCardButtonClickListener(JoinFormSubmit(this, binding))
            binding.cardOne.pheCardButton?.background =
                ContextCompat.getDrawable(ctx, R.drawable.link_button)
            binding.cardOne.setOnCardButtonClickListener {
            }
        }

        // textWatcher was built when the fragment was constructed, so it is already set here. The
        // same instance is added to each newly created email field.
        binding.emailAddressInput.formInput.addTextChangedListener(textWatcher)

        binding.maleRadio.setOnClickListener {
        }

        context?.let {
            // Reserves 50 dp on the right of each card's description, and toInt drops any fraction
            // of the pixel value.
            binding.cardTwo.pheCardDescription?.setPadding(
                0,
                0,
                it.dpToPx(50f).toInt(),
                0
            )
            binding.cardOne.pheCardDescription?.setPadding(
                0,
                0,
                it.dpToPx(50f).toInt(),
                0
            )
        }

        // A card's tap ticks its checkbox; the terms checkbox enables the submit button.
        binding.cardTwo.setOnClickListener { binding.checkboxTwo.setChecked(!binding.checkboxTwo.isChecked) }
        binding.cardOne.setOnClickListener { binding.checkboxOne.setChecked(!binding.checkboxOne.isChecked) }
        binding.checkboxOne.setOnCheckedChangeListener(CheckedChangeListener(binding, 0, this))
        // The submit button and the second card's button each get their own JoinFormSubmit over
        // the same binding.
        binding.submitButton.setOnClickListener(JoinFormSubmit(this, binding))

        // Both observers stop with the view's lifecycle. The two instances differ only in the
        // second argument, 0 for screen content and 1 for submit state.
        viewModel.screenContentLiveData.observe(viewLifecycleOwner, JoinFragmentObserver(this, 0))
        viewModel.submitState.observe(viewLifecycleOwner, JoinFragmentObserver(this, 1))
    }

    override fun onResume() {
        super.onResume()

        // requireActivity throws if the fragment is detached, which does not happen during
        // onResume. The is check keeps the cast below from failing.
        if (requireActivity() is MainActivity) {
            val activity = requireActivity() as MainActivity

            val executorService: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
            executorService.schedule({
                activity.hideSoftKeyboard()
            }, 1, TimeUnit.SECONDS)
            // Lets the delayed task run, then releases the executor's thread
            executorService.shutdown()
        }
    }

    /**
     * When false, afterTextChanged skips the email check entirely.
     */
    var validateOnChange = true;
    var validateOnFocus = true;

    val emailPattern =
        Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    /**
     * JvmName renames this getter so it does not clash on the JVM with the getViewModel() override
     * above.
     */
    @get:JvmName("getJoinViewModel")
    val viewModel: JoinViewModel by viewModels()

    fun setupTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (validateOnChange) {
                    val emailRegex = emailPattern.toRegex()

                    // A null text is checked as empty, which never matches, so the error shows; a
                    // match clears the error.
                    if (emailRegex.matches(s ?: "")) {
                        (binding as JoinFormBinding).emailAddressInput.formInput.error = null
                    } else {
                        (binding as JoinFormBinding).emailAddressInput.formInput.error = getString(R.string.invalid_email)
                    }
                }
            }
        }
    }

    private val textWatcher = setupTextWatcher()
}
