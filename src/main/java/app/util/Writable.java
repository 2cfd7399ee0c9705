/*
 * Contract for objects that write themselves to a stream and return an int.
 */
package app.util;

import java.io.IOException;
import java.io.OutputStream;

public interface Writable {
	public int writeTo(OutputStream out) throws IOException;
}
