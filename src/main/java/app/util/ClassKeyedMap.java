package app.util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A {@link java.util.Map Map}-like container that can hold arbitrarily many key-value pairs where
 * the keys can be arbitrary classes and the values are instances of the corresponding class.
 */
public final class ClassKeyedMap<B> extends ForwardingMap<Class<? extends B>, B> implements ClassToInstanceMap<B>, Serializable {

  public final Map<Class<? extends B>, B> delegate;

  public static Object castValue(Class type, Object value) {
    return checkedCast(type, value);
  }

  /**
   * Returns a new {@code ClassKeyedMap} instance backed by a {@link HashMap} using the
   * default initial capacity and load factor.
   */
  public static <B> ClassKeyedMap<B> create() {
    return new ClassKeyedMap<B>(new HashMap<>());
  }

  /**
   * Returns a {@code ClassKeyedMap} instance backed by a given {@code backingMap}.
   * The caller surrenders control of the backing map, and thus should not allow any direct
   * references to it to remain accessible.
   */
  public static <B> ClassKeyedMap<B> wrap(Map<Class<? extends B>, B> backingMap) {
    return new ClassKeyedMap<B>(backingMap);
  }

  public ClassKeyedMap(Map<Class<? extends B>, B> delegate) {
    this.delegate = Preconditions6.checkNotNull(delegate);
  }

  @Override
  public Map<Class<? extends B>, B> delegate() {
    return delegate;
  }

  public Map<Class<? extends B>, B> delegateMap() {
    return delegate();
  }

  public static <B> Entry<Class<? extends B>, B> wrapEntry(final Entry<Class<? extends B>, B> delegate) {
    return new EntryWrapper(delegate);
  }

  @Override
  public Set<Entry<Class<? extends B>, B>> entrySet() {
    return new EntrySetView5(this);
  }

  @Override
  public B put(Class<? extends B> key, B value) {
    return super.put(key, checkedCast(key, value));
  }

  @Override
  public void putAll(Map<? extends Class<? extends B>, ? extends B> map) {
    Map<Class<? extends B>, B> copy = new LinkedHashMap<Class<? extends B>, B>(map);
    for (Entry<Class<? extends B>, B> entry : copy.entrySet()) {
      checkedCast(entry.getKey(), entry.getValue());
    }
    super.putAll(copy);
  }

  @Override
  public <T extends B> T putInstance(Class<T> type, T value) {
    return checkedCast(type, put(type, value));
  }

  @Override
  public <T extends B> T getInstance(Class<T> type) {
    return checkedCast(type, get(type));
  }

  public static <B, T extends B> T checkedCast(Class<T> type, B value) {
    return PrimitiveWrappers.primitiveToWrapper(type).cast(value);
  }

  private Object writeReplace() {
    return new SerializedClassMap<>(delegate());
  }
}
