/*
 * An exception that carries a message key, its arguments and domain, and the line and column where
 * decoding failed; every field is fixed at construction and read back through its getter.
 */
package app.util;

import java.io.CharConversionException;

/** A malformed byte sequence met while decoding the input: message key, arguments and place. */
public class RetryException extends CharConversionException {
    private final String domain;
    private final String key;
    private final Object[] arguments;
    private final int lineNumber;
    private final int columnNumber;

    public RetryException(String domain, String key, Object[] arguments, int lineNumber, int columnNumber) {
        // The key is also the exception's message, so getMessage and getMessageText return the
        // same text.
        super(key);
        this.domain = domain;
        this.key = key;
        this.arguments = arguments;
        this.lineNumber = lineNumber;
        this.columnNumber = columnNumber;
    }

    public String getDomain() {
        return domain;
    }

    public String getKey() {
        return key;
    }

    public Object[] getArguments() {
        // This returns the caller's own array, not a copy, so changes to it show through.
        return arguments;
    }

    public String getMessageText() {
        return key;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public int getColumnNumber() {
        return columnNumber;
    }
}
