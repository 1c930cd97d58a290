/*
 * Mutable pair of TextView references for one summary row, with no logic.
 */
package app.ui.typicalweek;

import android.widget.TextView;

public final class DrinkSummaryViewHolder {
    public TextView primaryText;
    public TextView secondaryText;
}
