/*
 * Binds the two calculated-result cards. Each public constructor fixes the kind:
 * DrinkResultBinding gives 0 and carries Calories, and DrinkResultBinding2 gives 1 and carries
 * Cost. Both bind paths set the item's calculationResult, attach an InfoClickHandler that holds
 * this holder, a code and the item, and then force a rebind.
 */
package app.quasalia.navigation

import androidx.viewbinding.ViewBinding
import app.binding.DrinkResultBinding
import app.binding.DrinkResultBinding2
import app.binding.DrinkResultDetailBinding

class CalculatedInfoViewHolder private constructor(
    val kind: Int,
    binding: ViewBinding,
    val onHowIsCalculatedClick: (Any?) -> Any?
) : BaseViewHolder(binding) {

    /**
     * Both public constructors apply the shared card margins at creation, so the item view has
     * them before the first bind.
     */
    constructor(binding: DrinkResultBinding, onHowIsCalculatedClick: (Any?) -> Any?) : this(0, binding, onHowIsCalculatedClick) {
        BaseViewHolder.Companion.applyCardMargins(this.itemView)
    }

    constructor(binding: DrinkResultBinding2, onHowIsCalculatedClick: (Any?) -> Any?) : this(1, binding, onHowIsCalculatedClick) {
        BaseViewHolder.Companion.applyCardMargins(this.itemView)
    }

    private fun bindCalculatedInfo(binding: ViewBinding, data: LabeledValue) {
        val drinkResultBinding: DrinkResultBinding = binding as DrinkResultBinding
        val info: Calories = data as Calories
        drinkResultBinding.setResult(info.calculationResult)
        val detailBinding: DrinkResultDetailBinding = drinkResultBinding as DrinkResultDetailBinding
        // The handler receives this holder, code 9 and the Calories item. The Cost path below
        // passes code 11 instead.
        detailBinding.mClickListener = InfoClickHandler(this, 9, info)
        // invalidateAll makes the binding re-evaluate its expressions with the new result and
        // listener.
        detailBinding.invalidateAll()
    }

    // kind 0 binds a DrinkResultBinding, any other kind a DrinkResultBinding2
    override fun bind(binding: ViewBinding, data: LabeledValue) {
        when (this.kind) {
            0 -> bindCalculatedInfo(binding, data)
            else -> {
                val drinkResultBinding2: DrinkResultBinding2 = binding as DrinkResultBinding2
                val info: Cost = data as Cost
                drinkResultBinding2.setResult(info.calculationResult)
                drinkResultBinding2.mClickListener = InfoClickHandler(this, 11, info)
                drinkResultBinding2.invalidateAll()
            }
        }
    }
}
