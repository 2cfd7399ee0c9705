package app.util;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanAdapter extends ValueAdapter<AtomicBoolean> {

    @Override
    public AtomicBoolean read(JsonTokenReader jsonReader) throws IOException {
        return new AtomicBoolean(jsonReader.readBoolean());
    }

    @Override
    public void write(JsonWriter2 nullWriter2, AtomicBoolean atomicBoolean) throws IOException {
        nullWriter2.writeBoolean(atomicBoolean.get());
    }
}
