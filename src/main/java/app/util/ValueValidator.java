package app.util;

/** A duration value read from its lexical form. */
public interface ValueValidator {
}
