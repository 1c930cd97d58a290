package ui.helpers

import app.binding.JoinFormBinding
import com.galmevex.identifier.identlib.IdentService
import com.galmevex.quasalia.ui.modules.about.join.JoinViewModel
import com.galmevex.views.PHEFormInputLarge

// The names the join screen's code reads the form and the app's identifier by.
val PHEFormInputLarge.formInput get() = getFormInput()
val JoinFormBinding.postCodeInput: PHEFormInputLarge get() = phoneInput
val JoinFormBinding.emailAddressInput: PHEFormInputLarge get() = emailInput
var JoinFormBinding.viewModel: JoinViewModel?
    get() = mViewModel
    set(value) { mViewModel = value }
val IdentService.uuid get() = getUUID()
