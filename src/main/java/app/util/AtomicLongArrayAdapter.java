/*
 * Converts an AtomicLongArray to and from a JSON array, handing each element to the wrapped
 * element adapter. Reading collects the values in a list first, because the element count is
 * unknown until the closing bracket.
 */
package app.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLongArray;

public class AtomicLongArrayAdapter extends TypeAdapter<AtomicLongArray> {
    public final TypeAdapter elementAdapter;

    public AtomicLongArrayAdapter(TypeAdapter elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    @Override
    public void write(JsonWriter2 jsonWriter2, AtomicLongArray atomicLongArray) throws IOException {
        jsonWriter2.beginArray();
        int length = atomicLongArray.length();
        for (int i = 0; i < length; i++) {
            // Each slot is boxed to Long so the untyped element adapter can write it.
            this.elementAdapter.write(jsonWriter2, Long.valueOf(atomicLongArray.get(i)));
        }
        jsonWriter2.endArray();
    }

    @Override
    public AtomicLongArray read(JsonReader jsonReader) throws IOException {
        List arrayList = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            // Any Number the element adapter returns is narrowed with longValue, so a value read
            // as 2.7 is stored as 2.
            arrayList.add(Long.valueOf(((Number) this.elementAdapter.read(jsonReader)).longValue()));
        }
        jsonReader.endArray();
        int size = arrayList.size();
        AtomicLongArray atomicLongArray = new AtomicLongArray(size);
        for (int i = 0; i < size; i++) {
            atomicLongArray.set(i, ((Long) arrayList.get(i)).longValue());
        }
        return atomicLongArray;
    }
}
