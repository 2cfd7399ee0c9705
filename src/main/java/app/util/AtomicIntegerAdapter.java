/*
 * JSON type adapter that reads a number into a new AtomicInteger and writes its current value; a
 * NumberFormatException from the reader is rethrown wrapped in ChainedRuntimeException.
 */
package app.util;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerAdapter extends TypeAdapter<AtomicInteger> {
    @Override
    public AtomicInteger read(JsonReader reader) throws IOException {
        try {
            return new AtomicInteger(reader.nextInt());
        } catch (NumberFormatException e) {
            throw new ChainedRuntimeException(e);
        }
    }

    @Override
    public void write(JsonWriter2 writer, AtomicInteger atomicInteger) throws IOException {
        writer.writeNumber(atomicInteger.get());
    }
}
