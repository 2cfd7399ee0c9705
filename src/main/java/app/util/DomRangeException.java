package app.util;

import org.w3c.dom.ranges.RangeException;

/** A range operation that is not allowed: the range error code and a message. */
public class DomRangeException extends RangeException {
    public DomRangeException(short code, String message) {
        super(code, message);
    }
}
