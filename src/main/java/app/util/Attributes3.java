package app.util;

/** Marks a bean-style view of named attributes (its sub-interfaces declare the accessors). */
public interface Attributes3 {
}
