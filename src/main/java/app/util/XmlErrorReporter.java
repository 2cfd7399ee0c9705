package app.util;

import java.util.Hashtable;
import java.util.Locale;

import org.apache.xerces.impl.Constants;

/**
 * The XML parser's error reporter: holds the reporter's locale, the error sink and the
 * continue-after-fatal-error feature, and the message formatter of each error domain.
 */
public class XmlErrorReporter {
    public static final String CONTINUE_AFTER_FATAL_ERROR =
            Constants.XERCES_FEATURE_PREFIX + Constants.CONTINUE_AFTER_FATAL_ERROR_FEATURE;
    public static final String ERROR_HANDLER = Constants.XERCES_PROPERTY_PREFIX + Constants.ERROR_HANDLER_PROPERTY;

    public ErrorSink sink;
    public Locale locale;
    public boolean continueAfterFatalError;
    public final Hashtable<String, MessageSource> formatters = new Hashtable<>();

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public Locale getContext() {
        return locale;
    }

    /** Sets the formatter of a domain's messages. */
    public void register(String domain, MessageSource formatter) {
        formatters.put(domain, formatter);
    }

    public MessageSource lookup(String domain) {
        return formatters.get(domain);
    }

    /** The locale, under xercesImpl's name. */
    public Locale getLocale() {
        return getContext();
    }

    /** The formatter of a domain's messages, under xercesImpl's name. */
    public MessageSource getMessageSource(String domain) {
        return lookup(domain);
    }

    /**
     * Reports an error of a severity (0 warning, 1 error, 2 fatal error) to the error sink, worded by its
     * domain's formatter (else its key and arguments); a fatal error stops the parse unless the
     * continue-after-fatal-error feature is set, as it does when there is no sink.
     */
    public String reportError(String domain, String key, Object[] arguments, short severity) throws WrappedException5 {
        MessageSource formatter = lookup(domain);
        String message;
        if (formatter != null) {
            message = formatter.formatMessage(locale, key, arguments);
        } else {
            StringBuilder text = new StringBuilder(key);
            if (arguments != null) {
                for (int i = 0; i < arguments.length; i++) {
                    text.append(i == 0 ? '?' : '&').append(arguments[i]);
                }
            }
            message = text.toString();
        }
        LocatedError error = new LocatedError(message, null, -1, -1, -1, -1);
        if (sink != null) {
            if (severity == 0) {
                sink.warning(domain, key, error);
            } else if (severity == 1) {
                sink.error(domain, key, error);
            } else {
                sink.fatalError(domain, key, error);
            }
        }
        if (severity == 2 && (sink == null || !continueAfterFatalError)) {
            throw error;
        }
        return message;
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
}
