/*
 * Read-only accessors of an entry shared by a message and its builder: string fields, each also
 * given as a ByteString, three long timestamps, and a string-to-long map. The map can be read as a
 * count, a membership test, a whole-map view or a single lookup by key.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.Map;

/** Read access shared by the {@link Entry} message and its builder. */
public interface EntryMessageOrBuilder extends MessageLiteOrBuilder {

  String getName();

  ByteString getNameBytes();

  String getLabel();

  ByteString getLabelBytes();

  long getCreatedAt();

  long getUpdatedAt();

  long getExpiresAt();

  String getDescription();

  ByteString getDescriptionBytes();

  String getOwner();

  ByteString getOwnerBytes();

  String getRegion();

  ByteString getRegionBytes();

  int getValuesCount();

  boolean containsValues(String key);

  /** Use {@link #getValuesMap()} instead. */
  @Deprecated
  Map<String, Long> getLegacyValuesMap();

  Map<String, Long> getValuesMap();

  long getValueOrDefault(String key, long defaultValue);

  long getValueOrThrow(String key);

  String getDisplayName();

  ByteString getDisplayNameBytes();
}
