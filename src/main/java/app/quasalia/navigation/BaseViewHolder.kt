package app.quasalia.navigation

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * The superclass view and the context both come from the binding's root, so every binding passed in
 * must be a ViewDataBinding.
 */
abstract class BaseViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder((binding as ViewDataBinding).root) {

    val context: Context = (binding as ViewDataBinding).root.context

    abstract fun bind(binding: ViewBinding, data: LabeledValue)

    companion object {

        // Applies the card's horizontal margins and a wrap-content height
        fun applyCardMargins(view: View) {
            // Throws ClassCastException if the view's layout params are not MarginLayoutParams.
            val layoutParams: ViewGroup.MarginLayoutParams = view.getLayoutParams() as ViewGroup.MarginLayoutParams
            val margin = view.context.resources.getDimensionPixelSize(2131166015)
            layoutParams.marginStart = margin
            layoutParams.marginEnd = margin
            layoutParams.height = -2
            view.setLayoutParams(layoutParams)
        }
    }
}
