/*
 * Declares read access in the style of a protobuf generated message. Each string field has a
 * ByteString accessor for its raw bytes, and each list field has count and indexed getters. A
 * deprecated legacy values list sits beside the current values list.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read access to a message holding value lists, a target and a name.
 */
public interface ValueListMessage extends MessageLiteOrBuilder {

  @Deprecated
  List<String> getLegacyValuesList();

  @Deprecated
  int getCount();

  @Deprecated
  String getLegacyValue(int index);

  @Deprecated
  ByteString getLegacyValuesBytes(int index);

  List<String> getValuesList();

  int getValuesCount();

  String getValues(int index);

  ByteString getValuesBytes(int index);

  boolean hasTarget();

  String getTarget();

  ByteString getTargetBytes();

  String getName();

  ByteString getNameBytes();
}
