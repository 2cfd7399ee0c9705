/*
 * Builds object pools by wrapping a Pools.Pool in a ResettingPool, which is given a factory for
 * new objects and a resetter. Pools of SettingsProvider2 types share one no-op resetter. List
 * pools are always synchronized, create their lists through EmptyListProvider and clear them with
 * ListClearer.
 */
package app.util;

import androidx.core.util.Pools;

import java.util.List;

public final class ObjectPools {
  public static final String TAG;
  /**
   * Capacity used by createDefaultListPool, so a default list pool holds at most 20 lists.
   */
  public static final int DEFAULT_POOL_SIZE = 20;

  /**
   * Pools.SimplePool is not synchronized, so a pool from here should stay on one thread;
   * createSynchronizedPool is the variant for shared use.
   */
  public static <T extends SettingsProvider2> Pools.Pool<T> createSimplePool(int maxSize, Provider2<T> factory) {
    return createPool(new Pools.SimplePool<T>(maxSize), factory);
  }

  public static <T extends SettingsProvider2> Pools.Pool<T> createSynchronizedPool(int maxSize, Provider2<T> factory) {
    return createPool(new Pools.SynchronizedPool<T>(maxSize), factory);
  }

  public static <T> Pools.Pool<List<T>> createDefaultListPool() {
    return createListPool(DEFAULT_POOL_SIZE);
  }

  public static <T> Pools.Pool<List<T>> createListPool(int maxSize) {
    Pools.Pool<List<T>> listPool = new Pools.SynchronizedPool<List<T>>(maxSize);
    Provider2<List<T>> listFactory = new EmptyListProvider();
    ValueConsumer2<List<T>> listResetter = new ListClearer();
    return createPoolWithResetter(listPool, listFactory, listResetter);
  }

  public static <T extends SettingsProvider2> Pools.Pool<T> createPool(
      Pools.Pool<T> pool, Provider2<T> factory) {
    return createPoolWithResetter(pool, factory, ObjectPools.<T>getDefaultResetter());
  }

  public static <T> Pools.Pool<T> createPoolWithResetter(Pools.Pool<T> pool, Provider2<T> factory, ValueConsumer2<T> resetter) {
    return new ResettingPool<T>(pool, factory, resetter);
  }

  public static final ValueConsumer2<Object> defaultResetter = new NoOpConsumer();

  public static <T> ValueConsumer2<T> getDefaultResetter() {
    // One shared instance serves every element type; the cast changes only the compile-time type.
    return (ValueConsumer2<T>)defaultResetter;
  }

  static {
    TAG = TextDecoder.decode("", (short) (SeedProvider.get() ^ 0xffffb2c7));
  }
}
