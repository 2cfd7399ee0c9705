/*
 * Converts between a JSON array of numbers and an AtomicIntegerArray. read first collects the
 * elements into a list, because the array's length is only known once endArray is reached, and
 * then copies them over in order; write emits each element in index order.
 */
package app.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Adapter that reads and writes an {@link AtomicIntegerArray} as an array of ints.
 */
public class AtomicIntegerArrayAdapter extends TypeAdapter<AtomicIntegerArray> {
    @Override
    public AtomicIntegerArray read(JsonReader in) throws IOException {
        List<Integer> list = new ArrayList<Integer>();

        in.beginArray();
        while (in.hasNext()) {
            try {
                list.add(in.nextInt());
            } catch (NumberFormatException e) {
                // A value that isn't a valid int surfaces as an unchecked ChainedRuntimeException
                // that wraps the NumberFormatException.
                throw new ChainedRuntimeException(e);
            }
        }
        in.endArray();

        // An empty JSON array gives an AtomicIntegerArray of length 0.
        final int length = list.size();
        final AtomicIntegerArray array;
        array = new AtomicIntegerArray(length);
        for (int i = 0; i < length; i++) {
            array.set(i, list.get(i));
        }

        return array;
    }

    @Override
    public void write(JsonWriter2 out, AtomicIntegerArray array) throws IOException {
        out.beginArray();
        final int length = array.length();
        for (int i = 0; i < length; i++) {
            out.value(array.get(i));
        }
        out.endArray();
    }
}
