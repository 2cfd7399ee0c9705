package app.util;

/** A simple type of a schema, as a type factory creates it. */
public interface SimpleType extends MediaMetadata2 {
}
