/*
 * Unchecked exception that carries a short numeric code beside its message, with two code
 * constants predefined.
 */
package app.util;

public class CodedException extends RuntimeException {

	public static final short CODE_LOW = 51;
	public static final short CODE_HIGH = 52;

    public short code;

    public CodedException(short code, String message) {
        super(message);
        this.code = code;
    }

}
