/*
 * Passes the parser's error reports to an optional SAX ErrorHandler, converting between located
 * errors and SAX parse exceptions in both directions. A SAXException thrown back by the delegate
 * is rethrown wrapped in WrappedException5. With no delegate, warnings and errors are dropped and
 * a fatal error is thrown.
 */
package app.util;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** Hands a parser's warnings and errors on to a SAX error handler. */
public class ErrorHandlerWrapper implements ErrorHandler2 {
    public ErrorHandler delegate;

    public ErrorHandlerWrapper(ErrorHandler delegate) {
        this.delegate = delegate;
    }

    /** The parse error that a SAX parse exception describes. */
    public static LocatedError wrap(SAXParseException exception) {
        LocatedError error = new LocatedError(exception.getMessage(), exception.getSystemId(),
                exception.getLineNumber(), exception.getColumnNumber(), -1, -1);
        // Keeping the SAX exception as the cause lets toSax hand back that same object instead of
        // building a copy.
        error.initCause(exception);
        return error;
    }

    static SAXParseException toSax(LocatedError error) {
        if (error.getCause() instanceof SAXParseException) {
            return (SAXParseException) error.getCause();
        }
        // Otherwise a new exception is built with no public id, the error's file name as system id
        // and the error itself as cause.
        return new SAXParseException(error.getMessage(), null, error.getFileName(),
                error.getLineNumber(), error.getColumnNumber(), error);
    }

    @Override
    public void reportWarning(String domain, String key, LocatedError error) throws WrappedException5 {
        if (delegate != null) {
            try {
                delegate.warning(toSax(error));
            } catch (SAXException e) {
                throw new WrappedException5(e);
            }
        }
    }

    /**
     * Because this overrides reportError, the interface's default reportNote ends here instead of
     * bouncing between the two defaults.
     */
    @Override
    public void reportError(String domain, String key, LocatedError error) throws WrappedException5 {
        if (delegate != null) {
            try {
                delegate.error(toSax(error));
            } catch (SAXException e) {
                throw new WrappedException5(e);
            }
        }
    }

    @Override
    public void reportFatal(String domain, String key, LocatedError error) throws WrappedException5 {
        if (delegate == null) {
            throw error;
        }
        try {
            delegate.fatalError(toSax(error));
        } catch (SAXException e) {
            throw new WrappedException5(e);
        }
    }
}
