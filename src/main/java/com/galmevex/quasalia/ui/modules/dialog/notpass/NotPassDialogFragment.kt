/*
 * Shows a dialog whose title, message and button text arrive as navigation arguments and are
 * copied into the view model's LiveData, to which the dialog binding is attached. The confirm
 * button only dismisses. Each start also schedules a single binding refresh one second later on
 * its own background thread.
 */
package com.galmevex.quasalia.ui.modules.dialog.notpass

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.NotPassDialogBinding
import app.dialog.NotPassDialogArgs
import app.screen.ScreenViewModel
import com.galmevex.quasalia.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
internal class NotPassDialogFragment :
    Hilt_NotPassDialogFragment(
        R.layout.dialog_not_pass
    ) {

    private val viewModel: NotPassDialogViewModel by viewModels()

    override fun getViewModel(): ScreenViewModel = viewModel

    private val dialogArgs: NotPassDialogArgs by navArgs()

    override fun onStart() {
        super.onStart()
        val dialogBinding = binding
        // Refreshes the bindings one second after the dialog has started
        val task = Runnable { dialogBinding.invalidateAll() }
        val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
        executor.schedule(task, 1L, TimeUnit.SECONDS)
        // The delayed task already scheduled still runs after shutdown, and the thread then ends,
        // so each onStart makes and releases its own executor.
        executor.shutdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast gives typed access to the viewModel variable and confirmButton of this layout.
        val binding = binding as NotPassDialogBinding
        binding.viewModel = viewModel

        binding.confirmButton.setOnClickListener {
            dismiss()
        }

        // The view model is attached before these values are set, and they are set again whenever
        // the view is recreated.
        viewModel.titleLiveData.value = dialogArgs.title
        viewModel.messageLiveData.value = dialogArgs.message
        viewModel.buttonLiveData.value = dialogArgs.button
    }
}
