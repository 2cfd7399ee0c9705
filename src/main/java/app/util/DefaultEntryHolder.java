package app.util;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

/**
 * Holds a default instance of {@link com.google.protobuf.MapEntryLite MapEntryLite} with string
 * keys and values.
 */
public final class DefaultEntryHolder {
  public static final MapEntryLite<String, String> DEFAULT_STRING_ENTRY =
      MapEntryLite.newDefaultInstance(
          WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
