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
