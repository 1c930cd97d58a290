/*
 * An ArrayAdapter whose kind, set by the constructor, decides how rows look. Kind 0 shows a drink
 * quantity's name and its value in ml, and kind 1 shows a drink strength's name and formatted
 * value. Both use a two-line layout whose text views are kept in a holder stored as the view's
 * tag. Other kinds use the default ArrayAdapter row, and kind 2 also reports stable ids.
 */
package app.ui.typicalweek

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.galmevex.quasalia.R
import com.galmevex.quasalia.data.models.DrinkQuantity
import com.galmevex.quasalia.data.models.DrinkStrength

class OptionArrayAdapter : ArrayAdapter<Any?> {

    private val kind: Int

    constructor(context: Context, resource: Int, textViewResourceId: Int, objects: Array<Any?>) :
            super(context, resource, textViewResourceId, objects) {
        // The four-argument constructor always sets kind 2.
        this@OptionArrayAdapter.kind = 2
    }

    constructor(context: Context, resource: Int, objects: List<Any?>, kind: Int) :
            super(context, resource, objects) {
        this@OptionArrayAdapter.kind = kind
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (this.kind) {
            0 -> {
                val quantity = getItem(position) as DrinkQuantity?
                val view: View
                // A new row is inflated and its two text views are looked up once; when the row is
                // reused, they are read from the tag instead.
                if (convertView == null) {
                    view = View.inflate(this.context, R.layout.dual_lines, null) as LinearLayout
                    val primaryText: TextView = view.findViewById(R.id.primary_text)
                    val secondaryText: TextView = view.findViewById(R.id.secondary_text)
                    val holder = DrinkItemViewHolder()
                    holder.primaryText = primaryText
                    holder.secondaryText = secondaryText
                    if (quantity != null) {
                        primaryText.text = quantity.name
                        // The value is shown with no decimals, so 330.0 becomes "330ml".
                        secondaryText.text = String.format("%.0fml", quantity.value)
                    }
                    view.tag = holder
                } else {
                    view = convertView
                    // If the tag is not a DrinkItemViewHolder, the safe cast gives null and the
                    // texts are left as they were.
                    val holder = convertView.tag as? DrinkItemViewHolder
                    if (quantity != null) {
                        holder?.primaryText?.text = quantity.name
                        holder?.secondaryText?.text = String.format("%.0fml", quantity.value)
                    }
                }

                return view
            }
            1 -> {
                val drinkStrength = getItem(position) as DrinkStrength?
                val view: View
                if (convertView == null) {
                    view = View.inflate(this.context, R.layout.dual_lines, null) as LinearLayout
                    val primaryText: TextView = view.findViewById(R.id.primary_text)
                    val secondaryText: TextView = view.findViewById(R.id.secondary_text)
                    // Kind 1 stores a DrinkSummaryViewHolder, so it only updates reused rows
                    // tagged with that holder.
                    val holder = DrinkSummaryViewHolder()
                    holder.primaryText = primaryText
                    holder.secondaryText = secondaryText
                    if (drinkStrength != null) {
                        primaryText.text = drinkStrength.name
                        secondaryText.text = drinkStrength.getFormattedValue()
                    }
                    view.tag = holder
                } else {
                    view = convertView
                    val holder = convertView.tag as? DrinkSummaryViewHolder
                    if (drinkStrength != null) {
                        holder?.primaryText?.text = drinkStrength.name
                        holder?.secondaryText?.text = drinkStrength.getFormattedValue()
                    }
                }

                return view
            }
            else -> {
                // The default row shows the item's toString in the text view given to the
                // constructor.
                return super.getView(position, convertView, parent)
            }
        }
    }

    /**
     * Kind 2 reports stable ids together with getItemId returning the position, while other kinds
     * keep ArrayAdapter's answer.
     */
    override fun hasStableIds(): Boolean {
        return when (this.kind) {
            2 -> {
                true
            }
            else -> {
                super.hasStableIds()
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return when (this.kind) {
            // For kind 2, the id of position 3 is 3L.
            2 -> {
                position.toLong()
            }
            else -> {
                super.getItemId(position)
            }
        }
    }
}
