/*
 * Two constants, each carrying an int that getNameRes returns; @Keep stops shrinking tools from
 * removing or renaming the enum, and getEntries returns a list built once from values().
 */
package com.galmevex.quasalia.ui.modules.progressoverview;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum OverviewType {

    Week(2132017478),
    Month(2132017451);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int nameRes;

    OverviewType(int nameRes) {
        this.nameRes = nameRes;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
