/*
 * Binds text rows for two item types. A DrinkAmount fills a framed text by putting a unit name
 * into its base text. A Headline fills a spanned text with its headline and its HTML-parsed
 * subtitle.
 */
package app.quasalia.navigation

import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBinding
import app.binding.FramedTextBinding
import app.binding.SpannedTextBinding

class TextViewHolder(binding: ViewBinding, val kind: Int) : app.quasalia.navigation.BaseViewHolder(binding) {

    private fun bindText(binding: ViewBinding, data: LabeledValue) {
        val framedBinding: FramedTextBinding = binding as FramedTextBinding
        val amount: DrinkAmount = data as DrinkAmount
        val baseText: String = amount.baseText
        val unitNames: Array<String?> = this.context.getResources().getStringArray(2130903043)
        // count indexes a string-array resource, so it must be between 0 and the array size minus
        // 1. For example, count 2 takes the third name, which then replaces "#value". A null entry
        // makes the !! below throw.
        val unitName: String? = unitNames.get(amount.count)
        val resolvedText: String = baseText.replace("#value", unitName!!)
        framedBinding.mText = resolvedText
        framedBinding.invalidateAll()
    }

    // kind 0 binds a FramedTextBinding, any other kind a SpannedTextBinding
    override fun bind(binding: ViewBinding, data: LabeledValue) {
        when (this.kind) {
            0 -> bindText(binding, data)
            else -> {
                val spannedBinding: SpannedTextBinding = binding as SpannedTextBinding
                val headline: Headline = data as Headline
                spannedBinding.text1 = headline.headline
                synchronized(spannedBinding) {
                    // Sets the lowest dirty-flag bit while holding the binding's monitor.
                    // invalidateAll then schedules the rebind.
                    spannedBinding.dirtyFlags = spannedBinding.dirtyFlags or 1L
                }
                spannedBinding.invalidateAll()
                val subtitle: String = headline.subtitle
                // The subtitle goes through the same HtmlCompat.fromHtml call with 63 as the days
                // summary text.
                spannedBinding.setDescription(HtmlCompat.fromHtml(subtitle, 63))
            }
        }
    }
}
