package app.util;

/** A pattern or script text that can't be compiled. */
public class ScriptException extends Exception {
    public ScriptException(String message) {
        super(message);
    }
}
