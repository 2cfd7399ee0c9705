/*
 * Reducer that ignores its index, context and extra arguments and returns the next byte read from
 * the stream as an unsigned value from 0 to 255.
 */
package app.util;

public class UnsignedByteDecoder implements IndexedReducer<Void> {
    @Override
    public int readValue(ByteReader streamReader, int i, Void unused, int j) {
        return streamReader.readUnsignedByte();
    }
}
