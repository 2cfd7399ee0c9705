/*
 * Holds a protobuf lite map entry prototype whose key and value are both of type STRING.
 */
package app.util;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public final class StringMapEntries {

  public static final MapEntryLite<String, String> STRING_DEFAULT_ENTRY =
      MapEntryLite.newDefaultInstance(
          WireFormat.FieldType.STRING, "",
          WireFormat.FieldType.STRING, "");
}
