/*
 * Shows a root-detection alert whose single button dismisses it. Any dismissal, not only the
 * button, finishes the host activity and ends the process. The binding is inflated in onCreateView
 * and kept through the BindingProperty delegate.
 */
package com.galmevex.quasalia.ui.modules.root

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.galmevex.quasalia.R
import app.binding.BHButtonsBinding
import app.diary.BindingProperty
import kotlin.system.exitProcess

class RootDetectionAlertDialog : DialogFragment() {

    var binding: BHButtonsBinding by BindingProperty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate, before the dialog is created, so that the style is applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_root_detection_alert, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.button.setOnClickListener { dismiss() }
    }

    /**
     * This also runs for a back press or a touch outside, because the dialog keeps
     * DialogFragment's default cancelable state.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        requireActivity().finish()
        // The activity is finished first, and then the whole process exits with status 0. Nothing
        // after this line runs.
        exitProcess(0)
    }
}
