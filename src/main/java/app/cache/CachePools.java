/*
 * Holds two shared BoundedCache instances, sized 4 and 5, created once when the class loads.
 */
package app.cache;

public abstract class CachePools {

    public static final BoundedCache smallPool = new BoundedCache(4);

    public static final BoundedCache largePool = new BoundedCache(5);
}
