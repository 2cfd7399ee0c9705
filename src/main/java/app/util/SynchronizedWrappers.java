package app.util;

import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Wraps the views that a synchronized list hands out, so that they hold the same lock. */
public final class SynchronizedWrappers {

    private SynchronizedWrappers() {
    }

    public static <E> List<E> wrapSubList(List<E> list, @NullableDecl Object mutex) {
        return new SynchronizedList<E>(list, mutex);
    }
}
