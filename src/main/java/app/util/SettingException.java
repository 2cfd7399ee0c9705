package app.util;

/** Unchecked error of the XML layer, raised with a message. */
public class SettingException extends RuntimeException {
    public SettingException(String message) {
        super(message);
    }
}
