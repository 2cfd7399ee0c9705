package app.util;

/** A term of a content model: an element declaration, a wildcard or a model group. */
public interface GrammarTerm extends ExtraSerializable, Described {
}
