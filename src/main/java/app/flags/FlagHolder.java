/*
 * Holds one shared atomic boolean, initially false, that any thread can read or set.
 */
package app.flags;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FlagHolder {

    public static final AtomicBoolean flag = new AtomicBoolean();
}
