package app.util;

import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Formats the message of a key with its arguments in a locale. A formatter implements one of
 * the two methods; each hands on to the other.
 */
public interface MessageSource {
    default String formatMessage(Locale locale, String key, Object[] arguments) throws MissingResourceException {
        return getMessage(locale, key, arguments);
    }

    default String getMessage(Locale locale, String key, Object[] arguments) throws MissingResourceException {
        return formatMessage(locale, key, arguments);
    }

    default String format(Locale locale, String key, Object[] arguments) throws MissingResourceException {
        return formatMessage(locale, key, arguments);
    }
}
