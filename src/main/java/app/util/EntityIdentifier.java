package app.util;

/** The public and system identifiers of an external entity. */
public interface EntityIdentifier {
}
