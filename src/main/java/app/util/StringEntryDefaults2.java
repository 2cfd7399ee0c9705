package app.util;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

/** Default instance of a map entry with String fields. */
public final class StringEntryDefaults2 {
  public static final MapEntryLite<String, String> DEFAULT_ENTRY =
      MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "",
          WireFormat.FieldType.STRING, "");
}
