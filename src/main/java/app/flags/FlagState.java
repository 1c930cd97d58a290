/*
 * Declares a final state type that adds nothing to StateBase.
 */
package app.flags;

import basestate.StateBase;

public final class FlagState extends StateBase {
}
