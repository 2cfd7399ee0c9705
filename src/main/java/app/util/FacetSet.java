package app.util;

/** The annotations a type factory hands to the simple type it derives. */
public interface FacetSet extends IndexedSequence {
}
