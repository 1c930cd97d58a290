/*
 * Singleton whose getCode forwards straight to InternalConstants.getCode with no logic of its own.
 */
package app.config;

import app.platform.InternalConstants;

public final class ProcessorLimitsA {
    public static final ProcessorLimitsA INSTANCE = new ProcessorLimitsA();

    public final int getCode() {
        return InternalConstants.getCode();
    }
}
