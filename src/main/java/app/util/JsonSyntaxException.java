package app.util;

/** A datatype error: a message key and the arguments of the message. */
public class JsonSyntaxException extends Exception {
    private final String key;
    private final Object[] args;

    public JsonSyntaxException(String key, Object[] args) {
        super(key);
        this.key = key;
        this.args = args;
    }

    public String getErrorKey() {
        return key;
    }

    public Object[] getErrorArgs() {
        return args;
    }
}
