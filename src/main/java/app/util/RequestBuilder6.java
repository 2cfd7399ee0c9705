/*
 * Each setter returns the builder so calls chain, as in setRows(2).setColumns(3).build();
 * subclasses supply the storage and build.
 */
package app.util;

/**
 * Builder class for {@link CacheConfig} objects.
 */

public abstract class RequestBuilder6 {

    public abstract RequestBuilder6 setColumns(int columns);

    public abstract RequestBuilder6 setRows(int rows);

    public abstract RequestBuilder6 setDeadline(long deadline);

    public abstract RequestBuilder6 setCount(int count);

    public abstract RequestBuilder6 setTimestamp(long timestamp);

    public abstract CacheConfig build();

}
