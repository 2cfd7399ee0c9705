package app.util;

/** The validation context a converter reads entities and names from. */
public interface EntityStore extends KeyValueStore2 {
}
