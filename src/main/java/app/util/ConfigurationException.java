package app.util;

/** Unchecked error of the XML layer, raised with a message. */
public class ConfigurationException extends RuntimeException {
    public ConfigurationException(String message) {
        super(message);
    }
}
