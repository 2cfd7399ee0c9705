package app.util;

/** Creates the stream followers of client calls. */
public abstract class AbstractValueSupplier {
    public abstract LifecycleCallbacks getValue(Record3 info, HeaderSink headers);
}
