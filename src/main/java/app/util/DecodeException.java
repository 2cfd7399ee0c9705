/*
 * An unchecked exception for decode failures, raised with or without a message.
 */
package app.util;

public class DecodeException extends RuntimeException {
	public static final long serialVersionUID = -3738854697928682412L;

	public DecodeException() {
		super();
	}

	public DecodeException(String string) {
		super(string);
	}
}
