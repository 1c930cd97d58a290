/*
 * Base for dialog fragments that inflate a data-binding layout, clear the window background, and
 * send three view-model event streams to ViewModelEventHandler. onCreateView stores the binding
 * and posts onBindingReady 300 ms later. onViewCreated then subscribes with the view lifecycle
 * owner and logs a screen view when a title is given. Unlike the list screen base, it has no
 * message stream and registers no broadcast receiver.
 */
package app.screen

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.diary.BindingProperty

/**
 * Base dialog fragment based on MVVM design.
 */
abstract class ViewModelDialogFragment(@LayoutRes val layoutId: Int) : DialogFragment() {

    var binding: ViewDataBinding by BindingProperty<ViewDataBinding>()

    abstract fun getViewModel(): ScreenViewModel?

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            layoutId,
            container,
            false,
        )

        binding.setLifecycleOwner(viewLifecycleOwner)
        // The post is made before onViewCreated runs, but the delay means onBindingReady fires
        // only after the event observers below are attached.
        binding.root.postDelayed({ onBindingReady() }, 300)

        return binding.root
    }

    open fun onBindingReady() {
        // For subclasses to override, but can be empty.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set the fragment background to be transparent.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The type numbers differ from NavigationEventHandler's: 1 navigates, 2 navigates up, and
        // 0 shows the error as a toast.
        getViewModel()?.navigationEvent?.observe(
            viewLifecycleOwner,
            Observer(ViewModelEventHandler(this, 1)),
        )
        getViewModel()?.backEvent?.observe(
            viewLifecycleOwner,
            Observer(ViewModelEventHandler(this, 2)),
        )
        getViewModel()?.errorEvent?.observe(
            viewLifecycleOwner,
            Observer(ViewModelEventHandler(this, 0)),
        )

        val viewModel = getViewModel()
        if (viewModel != null) {
            val titleText = getTitleText()
            if (titleText != null) {
                viewModel.analytics?.logViewScreen(titleText)
            }
        }
    }

    open fun getTitleText(): String? {
        // For subclasses to optionally override.
        return null
    }
}
