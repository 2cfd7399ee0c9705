/*
 * Pairs a value with the ValueSerializer attached to its MetadataKey. It can stream the value on
 * demand and caches the fully read bytes on the first getBytes. parseAs reads the value back under
 * another key, preferring that key's stream serializer over byte parsing.
 */
package app.util;

import java.io.InputStream;

import javax.annotation.Nullable;

public final class CachedValue<T> {
  public final ValueSerializer<T> serializer;
  
  public final T value;
  
  /**
   * Volatile so that the double-checked lock in getBytes publishes the completed array safely to
   * other threads.
   */
  public volatile byte[] cachedBytes;
  
  public static <T> CachedValue<T> create(MetadataKey<T> key, T value) {
    ValueSerializer<T> serializer = (ValueSerializer<T>)findSerializer(key);
    // findSerializer is nullable, so the serializer is checked before construction.
    Preconditions6.checkNotNull(serializer);
    return new CachedValue(serializer, value);
  }
  
  public CachedValue(ValueSerializer<T> serializer, T value) {
    this.serializer = serializer;
    this.value = value;
  }
  
  public InputStream openStream() {
    return this.serializer.toStream(this.value);
  }
  
  public byte[] getBytes() {
    // Checked once without the lock for speed and again under it, so only one thread reads the
    // stream and fills the cache.
    if (this.cachedBytes == null)
      synchronized (this) {
        if (this.cachedBytes == null)
          this.cachedBytes = TypedBundle.readAll(openStream()); 
      }  
    return this.cachedBytes;
  }
  
  public <T2> T2 parseAs(MetadataKey<T2> key) {
    // A binary key with a serializer parses straight from a new stream. Non-binary keys, or binary
    // keys lacking a serializer, parse the cached bytes instead.
    if (key.isBinary()) {
      ValueSerializer<T2> serializer = findSerializer(key);
      if (serializer != null)
        return (T2)serializer.parseStream(openStream()); 
    } 
    return (T2)key.parseBytes(getBytes());
  }
  
  @Nullable
  public static <T> ValueSerializer<T> findSerializer(MetadataKey<T> key) {
    return key.getExtraAs(ValueSerializer.class);
  }
}
