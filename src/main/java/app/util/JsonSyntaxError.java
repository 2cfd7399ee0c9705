package app.util;

/** A value that does not fit its datatype: a message key and the arguments of the message. */
public class JsonSyntaxError extends JsonSyntaxException {
    public JsonSyntaxError(String key, Object[] args) {
        super(key, args);
    }
}
