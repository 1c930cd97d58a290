/*
 * Makes BoundedPool usable from several threads by running acquire and release under one dedicated
 * lock object, so each pool operation completes before the next begins.
 */
package app.util.core;

import app.pool.BoundedPool;

public final class SynchronizedPool extends BoundedPool {

    /**
     * A separate lock object rather than this, so code that synchronizes on the pool instance does
     * not contend with pool operations.
     */
    public final Object lock;

    public SynchronizedPool(int i) {
        super(i);
        this.lock = new Object();
    }

    @Override
    public final boolean release(Object obj) {
        boolean zRelease;
        Object obj2 = this.lock;
        synchronized (obj2) {
            // The result of the superclass release is returned unchanged once the lock is
            // released.
            zRelease = super.release(obj);
        }
        return zRelease;
    }

    @Override
    public final Object acquire() {
        Object objAcquire;
        Object obj = this.lock;
        synchronized (obj) {
            objAcquire = super.acquire();
        }
        return objAcquire;
    }
}
