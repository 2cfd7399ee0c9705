package app.util;

/** A running job kept by key; jobs that may only read caches are kept apart. */
public interface RegisteredListener<R> {
    boolean isNoOp();
}
