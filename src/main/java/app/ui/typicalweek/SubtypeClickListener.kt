/*
 * On click, passes the stored subtype and position to the adapter's onSubtypeSelected as it is set
 * at that moment; a null subtype throws.
 */
package app.ui.typicalweek

import android.view.View
import com.galmevex.quasalia.data.models.DrinkSubtype

class SubtypeClickListener(
    private val adapter: DrinkSubtypeAdapter,
    private val subtype: DrinkSubtype?,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onSubtypeSelected.invoke(subtype!!, position)
    }
}
