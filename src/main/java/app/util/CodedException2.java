/*
 * Unchecked exception that carries a short error code, one of the four constants here or any other
 * value, next to its message.
 */
package app.util;

public class CodedException2 extends RuntimeException {
	public static final short CODE_THREE = 3;
	public static final short CODE_TWO = 2;
	public static final short CODE_FOUR = 4;
	public static final short CODE_ONE = 1;

	public short errorCode;

	public CodedException2(short code, String str) {
		super(str);
		errorCode = code;
	}
}
