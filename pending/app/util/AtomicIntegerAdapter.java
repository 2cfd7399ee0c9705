package app.util;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerAdapter extends ValueAdapter<AtomicInteger> {
    @Override
    public AtomicInteger readValue(JsonTokenReader reader) throws IOException {
        try {
            return new AtomicInteger(reader.readInt());
        } catch (NumberFormatException e) {
            throw new ChainedRuntimeException(e);
        }
    }

    @Override
    public void writeValue(JsonWriter2 writer, AtomicInteger atomicInteger) throws IOException {
        writer.writeNumber(atomicInteger.get());
    }
}
