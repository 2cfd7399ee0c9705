/*
 * Placeholder cache value reference that holds no value, has weight zero, is neither loading nor
 * active, and ignores new values.
 */
package app.util;

import java.lang.ref.ReferenceQueue;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Value reference that never holds a value. */
public class NullValueReference implements ValueReference<Object, Object> {
  @Override
  public Object get() {
    return null;
  }

  @Override
  public int getWeight() {
    return 0;
  }

  @Override
  public CacheEntry<Object, Object> getEntry() {
    return null;
  }

  @Override
  public ValueReference<Object, Object> copyFor(
      ReferenceQueue<Object> queue,
      @NullableDecl Object value,
      CacheEntry<Object, Object> entry) {
    // Returning the same instance works because the object has no state; the queue, value and
    // entry are ignored.
    return this;
  }

  @Override
  public boolean isLoading() {
    return false;
  }

  @Override
  public boolean isActive() {
    return false;
  }

  @Override
  public Object waitForValue() {
    // Returns null at once instead of blocking, since this reference never loads.
    return null;
  }

  @Override
  public void notifyNewValue(Object newValue) {}
}
