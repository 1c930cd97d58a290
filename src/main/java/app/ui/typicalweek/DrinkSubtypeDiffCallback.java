package app.ui.typicalweek;

import androidx.recyclerview.widget.DiffUtil;

import com.galmevex.quasalia.data.models.DrinkSubtype;

public final class DrinkSubtypeDiffCallback extends DiffUtil.ItemCallback<DrinkSubtype> {
    public static final DrinkSubtypeDiffCallback INSTANCE = new DrinkSubtypeDiffCallback();

    /**
     * Both methods always agree for any pair, because both reduce to DrinkSubtype.equals. A
     * non-DrinkSubtype argument throws.
     */
    @Override
    public final boolean areItemsTheSame(DrinkSubtype oldItem, DrinkSubtype newItem) {
        return ((DrinkSubtype) oldItem).equals((DrinkSubtype) newItem);
    }

    @Override
    public final boolean areContentsTheSame(DrinkSubtype oldItem, DrinkSubtype newItem) {
        return ((DrinkSubtype) oldItem).equals((DrinkSubtype) newItem);
    }
}
