package app.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.xerces.impl.Constants;

/**
 * The XML parser's error reporter: formats a message with its domain's formatter in the
 * reporter's locale and hands it, with the place it was found, to the error sink (without one, to
 * an {@link ErrorReporter} on standard error). A fatal error ends the parse unless the
 * continue-after-fatal-error feature is on.
 */
public class XmlErrorReporter {
    public static final short SEVERITY_WARNING = 0;
    public static final short SEVERITY_ERROR = 1;
    public static final short SEVERITY_FATAL_ERROR = 2;

    public static final String CONTINUE_AFTER_FATAL_ERROR =
            Constants.XERCES_FEATURE_PREFIX + Constants.CONTINUE_AFTER_FATAL_ERROR_FEATURE;
    public static final String ERROR_HANDLER = Constants.XERCES_PROPERTY_PREFIX + Constants.ERROR_HANDLER_PROPERTY;

    public final Map<String, MessageSource> formatters = new HashMap<>();
    public ErrorSink sink;
    public Locale locale;
    public boolean continueAfterFatalError;
    private ErrorHandler2 defaultHandler;

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }

    public void putMessageFormatter(String domain, MessageSource formatter) {
        formatters.put(domain, formatter);
    }

    public MessageSource getMessageFormatter(String domain) {
        return formatters.get(domain);
    }

    public MessageSource getMessageSource(String domain) {
        return getMessageFormatter(domain);
    }

    public ErrorSink getErrorSink() {
        return sink;
    }

    public void setFeature(String featureId, boolean state) {
        if (CONTINUE_AFTER_FATAL_ERROR.equals(featureId)) {
            continueAfterFatalError = state;
        }
    }

    public void setProperty(String propertyId, Object value) {
        if (ERROR_HANDLER.equals(propertyId)) {
            sink = (ErrorSink) value;
        }
    }

    public void reportError(String domain, String key, Object[] arguments, short severity) throws WrappedException5 {
        reportError(null, domain, key, arguments, severity);
    }

    public void reportError(ByteBuffer2 location, String domain, String key, Object[] arguments, short severity)
            throws WrappedException5 {
        MessageSource formatter = getMessageFormatter(domain);
        String message;
        if (formatter != null) {
            message = formatter.formatMessage(locale, key, arguments);
        } else {
            StringBuilder text = new StringBuilder().append('[').append(domain).append("] ").append(key);
            for (int i = 0; arguments != null && i < arguments.length; i++) {
                text.append(i == 0 ? '?' : '&').append(arguments[i]);
            }
            message = text.toString();
        }
        LocatedError error = location == null
                ? new LocatedError(message, null, -1, -1, -1, -1)
                : new LocatedError(message, location.getExpandedSystemId(), location.getLineNumber(),
                        location.getColumnNumber(), -1, location.getCharacterOffset());
        ErrorHandler2 handler = sink;
        if (handler == null) {
            if (defaultHandler == null) {
                defaultHandler = new ErrorReporter();
            }
            handler = defaultHandler;
        }
        if (severity == SEVERITY_WARNING) {
            handler.reportWarning(domain, key, error);
        } else if (severity == SEVERITY_ERROR) {
            handler.reportError(domain, key, error);
        } else if (severity == SEVERITY_FATAL_ERROR) {
            handler.reportFatal(domain, key, error);
            if (!continueAfterFatalError) {
                throw error;
            }
        }
    }
}
