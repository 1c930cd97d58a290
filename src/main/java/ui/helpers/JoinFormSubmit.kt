/*
 * The join form's submit: a click reads the form's fields and the app's install time into a
 * StayInTouch, takes the app's identifier from IdentService, then launches StayInTouchRegistration
 * in the view model's scope. Field reading happens on the click's thread, before the coroutine
 * starts.
 */
package ui.helpers

import android.view.View
import androidx.lifecycle.viewModelScope
import app.binding.JoinFormBinding
import com.galmevex.identifier.identlib.IdentService
import com.galmevex.quasalia.data.models.StayInTouch
import com.galmevex.quasalia.ui.modules.about.join.JoinFragment
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * The join form's submit (case 5 of app.ui.events.ClickHandler, moved here): the form's fields as a
 * StayInTouch, sent with the app's identifier by StayInTouchRegistration.
 */
class JoinFormSubmit(val fragment: JoinFragment, val target: JoinFormBinding) : View.OnClickListener {

    override fun onClick(v: View?) {
                // Without a context the click does nothing.
                val packageName = fragment.context?.packageName ?: return
                val viewModel = fragment.viewModel
                val touch =
                        fragment.context?.packageManager?.getPackageInfo(packageName, 0)
                                ?.let {
                                    // firstInstallTime is in epoch milliseconds; toDays truncates,
                                    // so 3 days and 5 hours since install gives 3.
                                    val installDate = it.firstInstallTime
                                    val joinFormBinding = target as JoinFormBinding
                                    // The male radio's label if it is checked, otherwise the
                                    // female radio's label, even when neither is checked.
                                    val gender =
                                            (if (joinFormBinding.maleRadio.isChecked) joinFormBinding.maleRadio
                                            else joinFormBinding.femaleRadio)
                                                    .text
                                                    .toString()
                                                    .lowercase()
                                    // postCode is read from the field bound as phoneInput, and
                                    // PHEOptIn is the string "true" or "false" from checkboxTwo.
                                    StayInTouch(
                                            lastname = joinFormBinding.lastNameInput.formInput.text.toString(),
                                            email = joinFormBinding.emailInput.formInput.text.toString(),
                                            firstname = joinFormBinding.firstNameInput.formInput.text.toString(),
                                            postCode=joinFormBinding.phoneInput.formInput.text.toString(),
                                            gender=gender,
                                            daysSinceDownload=TimeUnit.MILLISECONDS
                                                    .toDays(Instant.now().toEpochMilli() - installDate)
                                                    .toInt(),
                                            PHEOptIn=if (joinFormBinding.checkboxTwo.isChecked) "true" else "false"
                                    )
                                }
                val uuid = IdentService(fragment.requireContext()).uuid
                // The registration is tied to the view model's lifetime, so it can outlive the
                // fragment's view.
                viewModel.viewModelScope.launch {
                    StayInTouchRegistration(viewModel, touch, uuid).register()
                }
    }
}
