/*
 * A read-only class-to-instance map backed by an ImmutableMap. Reads forward to the delegate, and
 * putInstance always throws. Instances come from of(), of(type, value), copyOf or the builder.
 * copyOf returns an existing instance of this class unchanged and copies any other map through the
 * builder.
 */
package app.util;

import com.google.errorprone.annotations.Immutable;

import java.io.Serializable;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@Immutable(containerOf = {"B"})
public final class ImmutableClassToInstanceMap<B> extends ForwardingMap<Class<? extends B>, B>
        implements ClassToInstanceMap<B>, Serializable {

  public static <B> ImmutableClassToInstanceMap<B> of() {
    // Every B shares the single EMPTY instance; the unchecked cast holds because that map has no
    // entries.
    return (ImmutableClassToInstanceMap<B>) EMPTY;
  }

  public static final ImmutableClassToInstanceMap<Object> EMPTY =
      new ImmutableClassToInstanceMap<Object>(ImmutableMap.<Class<? extends Object>, Object>of());

  /**
   * Returns a new builder.
   */
  public static <B> ClassToInstanceMapBuilder<B> builder() {
    return new ClassToInstanceMapBuilder<B>();
  }

  public static <B, T extends B> ImmutableClassToInstanceMap<B> of(Class<T> type, T value) {
    return new ImmutableClassToInstanceMap(ImmutableMap.of(type, value));
  }

  public static <B, S extends B> ImmutableClassToInstanceMap<B> copyOf(
      Map<? extends Class<? extends S>, ? extends S> map) {
    if (map instanceof ImmutableClassToInstanceMap) {
      @SuppressWarnings("unchecked")
      ImmutableClassToInstanceMap<B> cast = (ImmutableClassToInstanceMap<B>) map;
      return cast;
    }
    return new ClassToInstanceMapBuilder<B>().putAll(map).build();
  }

  public final ImmutableMap<Class<? extends B>, B> delegate;

  public ImmutableClassToInstanceMap(ImmutableMap<Class<? extends B>, B> delegate) {
    this.delegate = delegate;
  }

  @Override
  public Map<Class<? extends B>, B> delegate() {
    return delegate;
  }

  @SuppressWarnings("unchecked")
  @NullableDecl
  @Override
  public <T extends B> T getInstance(Class<T> type) {
    // A null type is rejected by checkNotNull, and an absent type returns null. The cast to T is
    // unchecked and relies on each stored value being an instance of its key class.
    return (T) delegate.get(Preconditions.checkNotNull(type));
  }

  @Deprecated
  @Override
  public <T extends B> T putInstance(Class<T> type, T value) {
    throw new UnsupportedOperationException();
  }

  public Object readResolve() {
    // On deserialization an empty map is replaced by the shared EMPTY instance, so deserialized
    // empty maps reuse that one object.
    return isEmpty() ? of() : this;
  }

}
