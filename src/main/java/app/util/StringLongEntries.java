/*
 * Holds one shared protobuf MapEntryLite default for string keys and int64 values, with a default
 * value of 0.
 */
package app.util;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public final class StringLongEntries {
    public static final MapEntryLite<String, Long> STRING_LONG_ENTRY = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT64, 0L);
}
