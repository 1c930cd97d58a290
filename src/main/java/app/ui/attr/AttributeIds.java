/*
 * Supplies twelve attribute ids in one public static array shared by all callers. Any caller that
 * reads by position depends on this exact order.
 */
package app.ui.attr;

/** Styleable attribute ids. */
public abstract class AttributeIds {
    public static final int[] attributeIds = new int[]{
            16842948,
            16842987,
            16842993,
            2130969149,
            2130969150,
            2130969151,
            2130969152,
            2130969153,
            2130969332,
            2130969741,
            2130969816,
            2130969831,
    };
}
