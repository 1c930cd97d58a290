/*
 * Three constants, each carrying a fixed integer id (0, 1 and 2) that matches its declaration
 * order; getEntries returns a list built once from values().
 */
package com.galmevex.quasalia.data.models;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum GoalType {

    GOAL(0),
    SELECT_ALL(1),
    INPUT(2);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int id;

    GoalType(int id) {
        this.id = id;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getId() {
        return this.id;
    }
}
