/*
 * Lets the JSON engine read and write java.sql.Timestamp by reusing whatever adapter it has for
 * Date: reads turn the Date's milliseconds into a Timestamp, and writes hand the Timestamp
 * straight to the Date adapter, since a Timestamp is a Date.
 */
package app.util;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/** java.sql.Timestamp through the engine's Date adapter. */
public final class TimestampFactory implements TypeAdapterFactory {

    public static final TypeAdapterFactory FACTORY = new TimestampFactory();

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(FloatSink gson, TypeToken<T> typeToken) {
        // Only the exact Timestamp class is handled; subclasses and every other type get null.
        if (typeToken.getRawType() != Timestamp.class) return null;
        final TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
        return (TypeAdapter<T>) new TypeAdapter<Timestamp>() {
            @Override
            public Timestamp read(JsonReader in) throws IOException {
                Date date = dateTypeAdapter.read(in);
                return date != null ? new Timestamp(date.getTime()) : null;
            }

            @Override
            public void write(JsonWriter2 out, Timestamp value) throws IOException {
                dateTypeAdapter.write(out, value);
            }
        };
    }
}
