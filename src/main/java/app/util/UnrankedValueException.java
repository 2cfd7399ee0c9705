package app.util;

/** Thrown when an ordering by a fixed list of values meets a value that is not in the list. */
public final class UnrankedValueException extends ClassCastException {
    private static final long serialVersionUID = 0;

    public final Object value;

    public UnrankedValueException(Object value) {
        super("Cannot compare value: " + value);
        this.value = value;
    }
}
