/*
 * Holds one shared protobuf MapEntryLite prototype for string-to-string maps, with string defaults
 * for both key and value.
 */
package app.util;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public final class ProtoMapEntries {
  /**
   * The default instance.
   */
  public static final MapEntryLite<String, String> defaultEntry =
      MapEntryLite.newDefaultInstance(
          WireFormat.FieldType.STRING, "",
          WireFormat.FieldType.STRING, "");
}
