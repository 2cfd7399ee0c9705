/*
 * IndexedReducer that ignores its data: it skips length bytes from the reader and returns 0.
 */
package app.util;

public class VoidVisitor implements IndexedReducer<Void> {

    @Override // app.util.IndexedReducer
    public int readValue(ByteReader reader, int length, Void value, int index) {
        reader.skip(length);
        return 0;
    }
}
