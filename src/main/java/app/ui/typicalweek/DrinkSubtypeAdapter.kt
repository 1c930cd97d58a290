/*
 * Shows drink subtypes as radio-button rows and checks the row whose id equals the view model's
 * selected type. Each row click goes through SubtypeClickListener to the onSubtypeSelected
 * callback.
 */
package app.ui.typicalweek

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.DrinkSubtypeItemBinding
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.DrinkSubtype
import com.galmevex.quasalia.ui.modules.typicalweek.drinkdetails.DrinkDetailsViewModel

class DrinkSubtypeAdapter :
    ListAdapter<DrinkSubtype, RecyclerView.ViewHolder>(DrinkSubtypeDiffCallback.INSTANCE) {

    /**
     * Read on every bind, so rows only show a new selection after they are bound again, for
     * example through refresh.
     */
    var viewModel: DrinkDetailsViewModel? = null
    /**
     * Maps each bound position to its radio button, and binding the same position again overwrites
     * its entry.
     */
    val boundViews = linkedMapOf<Int, RadioButton>()

    /**
     * The default callback does nothing with the subtype and position it receives.
     */
    @JvmField
    var onSubtypeSelected: Function2<DrinkSubtype, Int, Any> = MonthlyFilterFunction(0)

    /** The type press under the name the drink details screen sets it by. */
    var onTypePress: Function2<DrinkSubtype, Int, Any>
        get() = onSubtypeSelected
        set(value) { onSubtypeSelected = value }

    /** Binds the rows again, so their checked states follow the selected type. */
    fun refresh() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<DrinkSubtypeItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_drink_type,
            parent,
            false
        )

        return TypicalWeekViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TypicalWeekViewHolder
        val subtype = getItem(position)
        val binding = viewHolder.binding
        binding.subtype = subtype
        val selectedType = viewModel?.typesLiveData?.value
        binding.setChecked(subtype.id == selectedType?.id)
        // A new listener is made on each bind and captures this row's subtype and position.
        binding.radioButton.setOnClickListener(SubtypeClickListener(this, subtype, position))
        boundViews[position] = binding.radioButton
        // Applies the bindings right away, so the checked state is correct before the row is
        // drawn.
        binding.executePendingBindings()
    }
}
