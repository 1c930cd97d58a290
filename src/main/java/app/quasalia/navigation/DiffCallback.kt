package app.quasalia.navigation

import F0.c_2

object DiffCallback : c_2<LabeledValue>() {

    override fun b(oldItem: LabeledValue, newItem: LabeledValue): Boolean {
        return oldItem == newItem
    }

    /**
     * Items match here when code and label agree, even if their other fields differ.
     */
    override fun d(oldItem: LabeledValue, newItem: LabeledValue): Boolean {
        val oldCode: Int = oldItem.code
        val newCode: Int = newItem.code
        val codeEqual: Boolean = oldCode == newCode
        val withLabel: Boolean = oldItem.label == newItem.label
        return codeEqual && withLabel
    }
}
