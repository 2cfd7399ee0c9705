package app.util;

/** A pattern or script text that can't be compiled. */
public class ScriptException extends PathException {
    public ScriptException(String message) {
        super(message);
    }
}
