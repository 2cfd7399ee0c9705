package app.util;

/** Unchecked exception carrying a detail message.
 */
public class ConfigException2 extends RuntimeException {
    /**
     * Construct an exception with a detail message.
     *
     * @param message message describing the cause of this exception.
     */
    public ConfigException2(String message) {
        super(message);
    }

}
