/*
 * Maps each DiaryDailyStatus ordinal to a small case number: NOT_ENTERED to 1, DRINK_FREE_DAY to 2
 * and HAD_A_DRINK to 3. A switch can then test those fixed numbers.
 */
package app.articles;

import com.galmevex.quasalia.data.models.DiaryDailyStatus;

public abstract class DiaryStatusOrdinalMap {
    public static final int[] $SwitchMap$com$phe$quasalia$data$models$DiaryDailyStatus = new int[DiaryDailyStatus.values().length];

    static {
        // Each assignment is guarded on its own. A constant absent at run time leaves its slot at
        // 0 without stopping the rest.
        try {
            $SwitchMap$com$phe$quasalia$data$models$DiaryDailyStatus[DiaryDailyStatus.NOT_ENTERED.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            $SwitchMap$com$phe$quasalia$data$models$DiaryDailyStatus[DiaryDailyStatus.DRINK_FREE_DAY.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            $SwitchMap$com$phe$quasalia$data$models$DiaryDailyStatus[DiaryDailyStatus.HAD_A_DRINK.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
    }
}
