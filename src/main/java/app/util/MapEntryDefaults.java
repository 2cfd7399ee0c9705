/*
 * Holds a shared protobuf MapEntryLite prototype for map fields with STRING keys and INT64 values,
 * using zero-value defaults.
 */
package app.util;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public final class MapEntryDefaults {
    public static final MapEntryLite<String, Long> stringLongEntry
            = MapEntryLite.newDefaultInstance(
            WireFormat.FieldType.STRING,
            "",
            WireFormat.FieldType.INT64,
            0L);
}
