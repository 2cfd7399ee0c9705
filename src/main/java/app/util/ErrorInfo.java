/*
 * Mutable holder for a DOM error: callers fill the public fields, and the DOMError getters return
 * them unchanged.
 */
package app.util;

import org.w3c.dom.DOMError;
import org.w3c.dom.DOMLocator;

/** A DOM error: severity, message, type, the exception behind it and where it happened. */
public class ErrorInfo implements DOMError {
    /**
     * A new error starts as a warning with no message or exception. The locator is created up
     * front, so getLocation returns an object unless the field is reassigned.
     */
    public short severity = DOMError.SEVERITY_WARNING;
    public String message = null;
    public String type;
    public Exception error = null;
    public Object diagnostic;
    public LocatorInfo locator = new LocatorInfo();

    @Override
    public short getSeverity() {
        return severity;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public Object getRelatedException() {
        return error;
    }

    @Override
    public Object getRelatedData() {
        return diagnostic;
    }

    @Override
    public DOMLocator getLocation() {
        return locator;
    }
}
