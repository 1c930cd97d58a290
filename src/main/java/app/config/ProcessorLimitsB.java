/*
 * Singleton whose getLimit forwards straight to InternalConstants.getLimit with no logic of its
 * own.
 */
package app.config;

import app.platform.InternalConstants;

public final class ProcessorLimitsB {
    public static final ProcessorLimitsB INSTANCE = new ProcessorLimitsB();

    public final int getLimit() {
        return InternalConstants.getLimit();
    }
}
