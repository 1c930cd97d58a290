/*
 * Static factories for Resource: error keeps the data together with the throwable, and success
 * passes null in its place.
 */
package app.data;

public final class Resources2 {

    public static Resource error(Throwable throwable, Object data) {
        return new Resource(ResourceStatus.ERROR, data, throwable);
    }

    public static Resource success(Object data) {
        return new Resource(ResourceStatus.SUCCESS, data, null);
    }
}
