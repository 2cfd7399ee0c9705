package app.util;

import java.util.Hashtable;
import java.util.Locale;

import org.apache.xerces.impl.Constants;
import org.apache.xerces.util.MessageFormatter;

/**
 * The XML parser's error reporter: holds the reporter's locale, the error sink and the
 * continue-after-fatal-error feature, and reports errors of a domain through the message formatter
 * registered for it.
 */
public class XmlErrorReporter {
    public static final String CONTINUE_AFTER_FATAL_ERROR =
            Constants.XERCES_FEATURE_PREFIX + Constants.CONTINUE_AFTER_FATAL_ERROR_FEATURE;
    public static final String ERROR_HANDLER = Constants.XERCES_PROPERTY_PREFIX + Constants.ERROR_HANDLER_PROPERTY;

    public ErrorSink sink;
    public Locale locale;
    public boolean continueAfterFatalError;
    public static final short SEVERITY_WARNING = 0;
    public static final short SEVERITY_ERROR = 1;
    public static final short SEVERITY_FATAL_ERROR = 2;
    private final Hashtable<String, Object> formatters = new Hashtable<>();

    public void setLocale(Locale locale) {
        this.locale = locale;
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

    public void putMessageFormatter(String domain, MessageFormatter formatter) {
        formatters.put(domain, formatter);
    }

    public void putMessageFormatter(String domain, MessageSource formatter) {
        formatters.put(domain, formatter);
    }

    public Object getMessageFormatter(String domain) {
        return formatters.get(domain);
    }

    public void reportError(String domain, String key, Object[] arguments, short severity) {
        reportError(null, domain, key, arguments, severity);
    }

    /**
     * Formats the message of the key in its domain (or, with no formatter, the key and its arguments),
     * hands it with its place to the sink by severity, and throws a fatal error unless parsing is to go on.
     */
    public void reportError(ByteBuffer2 location, String domain, String key, Object[] arguments, short severity) {
        Object formatter = formatters.get(domain);
        String message;
        if (formatter instanceof MessageFormatter) {
            message = ((MessageFormatter) formatter).formatMessage(locale, key, arguments);
        } else if (formatter instanceof MessageSource) {
            message = ((MessageSource) formatter).formatMessage(locale, key, arguments);
        } else {
            StringBuilder text = new StringBuilder(domain).append('#').append(key);
            if (arguments != null) {
                for (int i = 0; i < arguments.length; i++) {
                    text.append(i == 0 ? '?' : '&').append(arguments[i]);
                }
            }
            message = text.toString();
        }
        LocatedError error = location == null ? new LocatedError(message, null, -1, -1, -1, -1)
                : new LocatedError(message, location.getExpandedSystemId(), location.getLineNumber(),
                        location.getColumnNumber(), -1, location.getCharacterOffset());
        if (sink != null) {
            if (severity == SEVERITY_WARNING) {
                sink.warning(domain, key, error);
            } else if (severity == SEVERITY_ERROR) {
                sink.error(domain, key, error);
            } else {
                sink.fatalError(domain, key, error);
            }
        }
        if (severity == SEVERITY_FATAL_ERROR && !continueAfterFatalError) {
            throw error;
        }
    }
}
