package app.util;

import org.apache.xerces.dom.DOMMessageFormatter;

/** The DOM's localized error messages, from xercesImpl's message bundles. */
public final class DomMessages {

    private DomMessages() {
    }

    public static String getString(String domain, String key, Object[] arguments) {
        return DOMMessageFormatter.formatMessage(domain, key, arguments);
    }
}
