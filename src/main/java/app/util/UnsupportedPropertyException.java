package app.util;

/** A property that the unmarshaller does not know, named with the value that was given for it. */
public class UnsupportedPropertyException extends PropertyAccessException {
    public UnsupportedPropertyException(String name) {
        super(name);
    }

    public UnsupportedPropertyException(String name, Object value) {
        super(name + '=' + value);
    }
}
