/*
 * Plain mutable holder for two TextView references, with no behaviour of its own.
 */
package app.ui.typicalweek;

import android.widget.TextView;

public final class DrinkItemViewHolder {
    public TextView primaryText;
    public TextView secondaryText;
}
