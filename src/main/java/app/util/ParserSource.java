package app.util;

/** A source of parsed XML documents. */
public interface ParserSource {
}
