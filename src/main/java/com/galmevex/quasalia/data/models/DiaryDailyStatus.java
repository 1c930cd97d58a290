/*
 * Three day-status constants, with an entries list built once from values() when the enum is
 * loaded and returned by getEntries.
 */
package com.galmevex.quasalia.data.models;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum DiaryDailyStatus {
    NOT_ENTERED,
    DRINK_FREE_DAY,
    HAD_A_DRINK;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

}
