package app.util;

/** A node kept in a document holder's cache. */
public interface CachedNode {
}
