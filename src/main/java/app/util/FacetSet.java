package app.util;

/** The facets (length, pattern, bounds, ...) a derived simple type is restricted by. */
public interface FacetSet {
}
