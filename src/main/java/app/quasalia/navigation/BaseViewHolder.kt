package app.quasalia.navigation

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as a_2
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding as g_2

/**
 * The superclass view and the context both come from the binding's d, so every binding passed in
 * must be a g_2.
 */
abstract class BaseViewHolder(val binding: a_2) : RecyclerView.ViewHolder((binding as g_2).root) {

    val context: Context = (binding as g_2).root.context

    abstract fun bind(binding: a_2, data: LabeledValue)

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
