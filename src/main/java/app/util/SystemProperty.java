package app.util;

/** Standard Java system properties that the class-path scan reads. */
public enum SystemProperty {
    JAVA_CLASS_PATH("java.class.path"),
    PATH_SEPARATOR("path.separator");

    public final String key;

    SystemProperty(String key) {
        this.key = key;
    }

    /** The property's current value, or null when it is not set. */
    public String value() {
        return System.getProperty(key);
    }
}
