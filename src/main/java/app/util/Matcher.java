package app.util;

/** A wildcard of a content model: the namespaces it allows and how strictly it is processed. */
public interface Matcher extends SchemaConfig, GrammarTerm {
}
