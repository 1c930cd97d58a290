/*
 * Inflates a data-binding layout into a bottom sheet dialog and makes the dialog window's
 * background transparent. Because onCreateView is final, subclasses choose the layout only through
 * layoutId.
 */
package app.screen

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.diary.BindingProperty

abstract class BindingDialogFragment(@LayoutRes val layoutId: Int) : BottomSheetDialogFragment() {

    var binding: ViewDataBinding by BindingProperty<ViewDataBinding>()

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
        // Binding to the view lifecycle rather than the fragment's stops LiveData-driven updates
        // once the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set the fragment background to be transparent.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
