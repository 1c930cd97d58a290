/*
 * Shows the stay_on_track screen content, requested in onCreate, under the support_title string,
 * and binds the view model to the layout. Both page buttons and the permission helper's callback
 * are NotificationAllowLambda instances that hold this fragment and differ by the indices 0, 1 and
 * 2.
 */
package com.galmevex.quasalia.ui.modules.onboarding.allow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.NotificationAllowBinding
import app.onboarding.notifications.NotificationPermissionHelper
import app.screen.BindingScreenFragment
import app.screen.ScreenViewModel
import app.onboarding.notifications.NotificationAllowLambda
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NotificationAllowFragment : Hilt_NotificationAllowFragment(R.layout.fragment_notification_allow) {

    private val viewModel : NotificationAllowViewModel by viewModels()

    override fun getViewModel(): ScreenViewModel = viewModel
    @Inject
    lateinit var notificationPermissionHelper : NotificationPermissionHelper

    override fun onPostBind() {

    }
    /**
     * Returns null when the fragment is not attached to a context.
     */
    override fun getTitleText(): String? {
        return context?.getString(R.string.support_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.loadScreen("stay_on_track")
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as NotificationAllowBinding
        binding.viewModel = viewModel

        binding.pageInfo.setOnFirstButtonActionClickListener(
            NotificationAllowLambda(
                this,
                0
            ))

        binding.pageInfo.setOnSecondButtonActionClickListener(
            NotificationAllowLambda(
                this,
                1
            ))
            // Reassigned on every onViewCreated, replacing any earlier callback held by the
            // injected helper.
            notificationPermissionHelper.permissionCallback =
                NotificationAllowLambda(this, 2)

    }


}
