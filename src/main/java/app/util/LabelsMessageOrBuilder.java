/*
 * Read-only view of a protobuf lite message with a name, a timestamp, a version, a type and a
 * string-to-string labels map; each string field is also offered as a ByteString.
 */
package app.util;

import com.google.protobuf.ByteString;
import java.util.Map;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LabelsMessageOrBuilder extends MessageLiteOrBuilder {
    String getName();

    ByteString getNameBytes();

    long getTimestamp();

    int getLabelsCount();

    boolean containsLabels(String key);

    Map<String, String> getLabels();

    Map<String, String> getLabelsMap();

    String getLabelsOrDefault(String key, String defaultValue);

    String getLabelsOrThrow(String key);

    String getVersion();

    ByteString getVersionBytes();

    String getType();

    ByteString getTypeBytes();
}
