package app.util;

/** A text that is not a well-formed address. */
public class AddressParseException extends Exception {
    public AddressParseException(String message) {
        super(message);
    }
}
