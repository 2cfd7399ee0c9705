package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * One way of finding the class that {@link ReferenceCleaner} registers its queue with; null when this way
 * can't load it, so that the next one is tried.
 */
public interface ClassProvider2 {
    @NullableDecl
    Class<?> findSystemClass();

    /** The name {@link ReferenceCleaner#firstAvailableClass} asks under. */
    @NullableDecl
    default Class<?> loadTargetClass() {
        return findSystemClass();
    }
}
