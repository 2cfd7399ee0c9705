/*
 * Converts AtomicBoolean to and from a JSON boolean; reading makes a new instance, and writing
 * stores the value at that moment.
 */
package app.util;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanAdapter extends TypeAdapter<AtomicBoolean> {

    @Override
    public AtomicBoolean read(JsonReader jsonReader) throws IOException {
        return new AtomicBoolean(jsonReader.nextBoolean());
    }

    @Override
    public void write(JsonWriter2 nullWriter2, AtomicBoolean atomicBoolean) throws IOException {
        nullWriter2.writeBoolean(atomicBoolean.get());
    }
}
