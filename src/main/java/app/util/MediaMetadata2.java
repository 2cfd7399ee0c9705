package app.util;

/** A simple type definition of a schema. */
public interface MediaMetadata2 extends ConnectionSpec {
}
