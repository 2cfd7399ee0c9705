package app.util;

/** The kinds of token in a JSON stream. */
public enum JsonToken {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    /** A property name: a string that precedes a value in an object. */
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    /** The end of the stream; no more tokens. */
    END_DOCUMENT
}
