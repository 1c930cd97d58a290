/*
 * Static table from each OverviewType ordinal to a case number, Week to 1 and Month to 2, sized to
 * all constants so any other constant reads 0.
 */
package app.quasalia.navigation;

import com.galmevex.quasalia.ui.modules.progressoverview.OverviewType;

public abstract class OverviewTypeSwitchMapB {
    // Maps OverviewType ordinals to switch case labels.
    public static final int[] $SwitchMap$com$phe$quasalia$ui$modules$progressoverview$OverviewType;

    static {
        int[] map = new int[OverviewType.values().length];
        // NoSuchFieldError, thrown if the runtime enum lacks that constant, is caught so class
        // initialisation still succeeds and the slot stays 0.
        try {
            map[OverviewType.Week.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OverviewType.Month.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$phe$quasalia$ui$modules$progressoverview$OverviewType = map;
    }
}
