package app.util;

/**
 * A configuration parameter or parser feature that is not valid: a feature or property that is
 * not known (type 0) or not supported (type 1), or a parameter value that is refused (type -1).
 */
public class ConfigException extends ComponentConfigException {
    public ConfigException(String message) {
        super((short) -1, message);
    }

    public ConfigException(short type, String identifier) {
        super(type, identifier);
    }
}
