/*
 * Read side of StructMessage: one Struct with a presence flag, plus a string-to-string map. In
 * StructMessage, getFields equals getFieldsMap, and getFieldOrThrow throws
 * IllegalArgumentException for an absent key.
 */
package app.util;

import com.google.protobuf.Struct;
import java.util.Map;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StructMessageOrBuilder extends MessageLiteOrBuilder {
    boolean hasStructValue();

    Struct getStructValue();

    int getFieldsCount();

    boolean containsField(String key);

    Map<String, String> getFields();

    Map<String, String> getFieldsMap();

    String getFieldOrDefault(String key, String defaultValue);

    String getFieldOrThrow(String key);
}
