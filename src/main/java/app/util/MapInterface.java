package app.util;

/** A pool of grammars, kept by their descriptions and handed out by grammar type. */
public interface MapInterface extends Registry2 {
}
