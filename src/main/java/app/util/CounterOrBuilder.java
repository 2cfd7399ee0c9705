/*
 * Read accessors shared by a protobuf-lite counter message and its builder. Each string field also
 * has a ByteString form holding the same value as UTF-8 bytes. Three long fields hold a timestamp
 * and the creation and update times. A map from string keys to long values is exposed through its
 * count, key lookups and map views.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CounterOrBuilder extends
    MessageLiteOrBuilder {

  public java.lang.String getName();
  public com.google.protobuf.ByteString
      getNameBytes();

  public java.lang.String getDisplayName();
  public com.google.protobuf.ByteString
      getDisplayNameBytes();

  public java.lang.String getDescription();
  public com.google.protobuf.ByteString
      getDescriptionBytes();

  public java.lang.String getUnit();
  public com.google.protobuf.ByteString
      getUnitBytes();

  public java.lang.String getKind();
  public com.google.protobuf.ByteString
      getKindBytes();

  public long getTimestamp();

  public java.lang.String getLabel();
  public com.google.protobuf.ByteString
      getLabelBytes();

  public long getCreatedAt();

  public long getUpdatedAt();

  int getValuesCount();
  boolean containsValues(
      java.lang.String key);
  /**
   * Use {@link #getValuesMap()} instead.
   */
  @java.lang.Deprecated
  java.util.Map<java.lang.String, java.lang.Long>
  getValues();
  java.util.Map<java.lang.String, java.lang.Long>
  getValuesMap();
  /**
   * Returns the value mapped to key, or defaultValue when the key is absent.
   */
  long getValueOrDefault(
      java.lang.String key,
      long defaultValue);
  /**
   * Unlike getValueOrDefault, this has no fallback; in generated protobuf code an absent key
   * throws IllegalArgumentException.
   */
  long getValueOrThrow(
      java.lang.String key);
}
