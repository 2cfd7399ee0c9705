/*
 * A TypeAdapterBase for byte arrays that adds no members of its own.
 */
package app.util;

public class ByteArrayAdapter extends TypeAdapterBase<byte[]> {
}
