package app.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** The messages of the JAXP validation API (validators, validator handlers, type info providers), from xercesImpl's bundle. */
public final class MessageBundles {
    public static final String BUNDLE = "org.apache.xerces.impl.msg.JAXPValidationMessages";

    private MessageBundles() {
    }

    /** The message of a key in the locale (the default one when null), formatted with its arguments. */
    public static String formatMessage(Locale locale, String key, Object[] arguments) throws MissingResourceException {
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE, locale != null ? locale : Locale.getDefault());
        String message = bundle.getString(key);
        if (arguments != null) {
            try {
                message = MessageFormat.format(message, arguments);
            } catch (IllegalArgumentException e) {
                message = bundle.getString("FormatFailed") + " " + message;
            }
        }
        return message;
    }
}
