package app.util;

/** A property that the unmarshaller does not know, with the value that was given for it. */
public class UnsupportedPropertyException extends NestedException {
    private final Object value;

    public UnsupportedPropertyException(String name) {
        this(name, null);
    }

    public UnsupportedPropertyException(String name, Object value) {
        super(name);
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
