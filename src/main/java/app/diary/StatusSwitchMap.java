/*
 * Lookup table for switch statements over Status. It is indexed by a Status position and holds a
 * case number, with 0 for any status that has no case.
 */
package app.diary;

import app.status.Status;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$app$status$Status;

    static {
        int[] mapping = new int[Status.values().length];
        try {
            Object companion = Status.Companion;
            // Each write has its own try, so a NoSuchFieldError skips only that entry. Positions
            // 7, 6, 9 and 5 get cases 1 to 4 in that order.
            mapping[7] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Object companion = Status.Companion;
            mapping[6] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Object companion = Status.Companion;
            mapping[9] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Object companion = Status.Companion;
            mapping[5] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$status$Status = mapping;
    }
}
