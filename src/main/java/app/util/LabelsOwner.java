/*
 * Read-only view of a protobuf lite message holding a type URL, a string value and a
 * string-to-string labels map; the URL and the value are also offered as ByteStrings.
 */
package app.util;

import com.google.protobuf.ByteString;
import java.util.Map;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LabelsOwner extends MessageLiteOrBuilder {
    String getTypeUrl();

    ByteString getTypeUrlBytes();

    String getValue();

    ByteString getValueBytes();

    int getLabelsCount();

    boolean containsLabels(String key);

    Map<String, String> getLabels();

    Map<String, String> getLabelsMap();

    String getLabelsOrDefault(String key, String defaultValue);

    String getLabelsOrThrow(String key);
}
