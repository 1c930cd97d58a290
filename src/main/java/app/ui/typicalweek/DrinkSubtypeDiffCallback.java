package app.ui.typicalweek;

import F0.c_2;

import com.galmevex.quasalia.data.models.DrinkSubtype;

public final class DrinkSubtypeDiffCallback extends c_2 {
    public static final DrinkSubtypeDiffCallback INSTANCE = new DrinkSubtypeDiffCallback();

    /**
     * b and d always agree for any pair, because both reduce to DrinkSubtype.equals. A
     * non-DrinkSubtype argument throws.
     */
    @Override
    public final boolean b(Object oldItem, Object newItem) {
        return ((DrinkSubtype) oldItem).equals((DrinkSubtype) newItem);
    }

    @Override
    public final boolean d(Object oldItem, Object newItem) {
        return ((DrinkSubtype) oldItem).equals((DrinkSubtype) newItem);
    }
}
