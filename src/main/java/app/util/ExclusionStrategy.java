package app.util;

/** Tells which fields and classes to leave out of JSON. */
public interface ExclusionStrategy {

    boolean shouldSkipField(FieldAttributes f);

    boolean shouldSkipClass(Class<?> clazz);
}
