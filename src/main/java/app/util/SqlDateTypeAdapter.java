/*
 * Converts java.sql.Date to and from a JSON string in a fixed month-day-year pattern, and maps
 * JSON null to null in both directions.
 */
package app.util;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** java.sql.Date as "MMM d, yyyy". */
public final class SqlDateTypeAdapter extends TypeAdapter<java.sql.Date> {

    public static final TypeAdapterFactory FACTORY =
            TypeAdapters.newFactory(java.sql.Date.class, new SqlDateTypeAdapter());

    /**
     * SimpleDateFormat keeps internal state and is not thread-safe, which is why read and write
     * are synchronized on this adapter.
     */
    private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public synchronized java.sql.Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        try {
            Date utilDate = format.parse(s);
            // Only the millisecond instant carries over, and the pattern has no time of day, so
            // parsed values fall at local midnight.
            return new java.sql.Date(utilDate.getTime());
        } catch (ParseException e) {
            throw new ChainedRuntimeException("Failed parsing '" + s + "' as SQL Date; at path " + in.getPath(), e);
        }
    }

    @Override
    public synchronized void write(JsonWriter2 out, java.sql.Date value) throws IOException {
        out.value(value == null ? null : format.format(value));
    }
}
