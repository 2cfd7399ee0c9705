/*
 * Holds a cache's full configuration as final fields, filled either from a SetWrapper2 builder or
 * one by one, and forwards cache calls to a transient delegate Cache. The delegate is not
 * serialized. After deserialization, readObject rebuilds it by turning the stored fields back into
 * a CacheSpecBuilder through newCacheBuilder and calling build. The constructors leave delegate
 * unset, so getDelegate returns whatever was assigned to the public field until readObject has
 * run.
 */
package app.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class LocalCache<K, V> extends ForwardingCacheBase<K, V>
    implements Serializable {
  public static final long SERIAL_VERSION = 1L;
  public final ReferenceStrength keyEquivalence;
  public final ReferenceStrength valueEquivalence;

  public final Equivalence<Object> keyStrength;
  public final Equivalence<Object> valueStrength;
  public final long expireAfterWriteNanos;
  public final long expireAfterAccessNanos;
  public final long refreshNanos;
  public final EntryWeigher<K, V> weigher;
  public final int concurrencyLevel;
  public final Callback5<? super K, ? super V> removalListener;
  @NullableDecl
  public final TimeSource ticker;
  public final Loader<? super K, V> loader;

  public LocalCache(SetWrapper2<K, V> builder) {
    this(
        builder.keyEquivalence,
        builder.valueEquivalence,
        builder.keyStrength,
        builder.valueStrength,
        builder.expireAfterWriteNanos,
        builder.expireAfterAccessNanos,
        builder.refreshNanos,
        builder.weigher,
        builder.concurrencyLevel,
        builder.removalListener,
        builder.ticker,
        builder.loader);
  }

  public LocalCache(
      ReferenceStrength keyEquivalence,
      ReferenceStrength valueEquivalence,
      Equivalence<Object> keyStrength,
      Equivalence<Object> valueStrength,
      long expireAfterWriteNanos,
      long expireAfterAccessNanos,
      long refreshNanos,
      EntryWeigher<K, V> weigher,
      int concurrencyLevel,
      Callback5<? super K, ? super V> removalListener,
      TimeSource ticker,
      Loader<? super K, V> loader) {
    this.keyEquivalence = keyEquivalence;
    this.valueEquivalence = valueEquivalence;
    this.keyStrength = keyStrength;
    this.valueStrength = valueStrength;
    this.expireAfterWriteNanos = expireAfterWriteNanos;
    this.expireAfterAccessNanos = expireAfterAccessNanos;
    this.refreshNanos = refreshNanos;
    this.weigher = weigher;
    this.concurrencyLevel = concurrencyLevel;
    this.removalListener = removalListener;
    // The instance from TimeSource.getInstance() and CacheSpecBuilder.NULL_TICKER are both stored
    // as null, so newCacheBuilder sets a ticker only when some other source was given.
    this.ticker =
        (ticker == TimeSource.getInstance() || (ticker == CacheSpecBuilder.NULL_TICKER))
            ? null
            : ticker;
    this.loader = loader;
  }

  public CacheSpecBuilder<K, V> newCacheBuilder() {
    // keyEquivalence and valueEquivalence hold ReferenceStrength values and so feed setKeyStrength
    // and setValueStrength, while keyStrength and valueStrength feed the equivalence setters.
    CacheSpecBuilder builder =
        CacheSpecBuilder.newBuilder()
            .setKeyStrength(keyEquivalence)
            .setValueStrength(valueEquivalence)
            .keyEquivalence(keyStrength)
            .valueEquivalence(valueStrength)
            .concurrencyLevel(concurrencyLevel)
            .removalListener(removalListener);
    builder.strictParsing = false;
    // Only positive expiry values are copied to the builder; zero or negative values leave that
    // expiry unset.
    if (expireAfterWriteNanos > 0) {
      builder.expireAfterWrite(expireAfterWriteNanos, TimeUnit.NANOSECONDS);
    }
    if (expireAfterAccessNanos > 0) {
      builder.expireAfterAccess(expireAfterAccessNanos, TimeUnit.NANOSECONDS);
    }
    // refreshNanos serves as the size limit here, and -1L means no limit. With a custom weigher it
    // becomes maximumWeight, otherwise maximumSize, so a value of 100 with UnitWeigher.INSTANCE
    // calls maximumSize(100).
    if (weigher != UnitWeigher.INSTANCE) {
      builder.weigher(weigher);
      if (refreshNanos != -1L) {
        builder.maximumWeight(refreshNanos);
      }
    } else {
      if (refreshNanos != -1L) {
        builder.maximumSize(refreshNanos);
      }
    }
    if (ticker != null) {
      builder.ticker(ticker);
    }
    return builder;
  }

  @NullableDecl
  public transient Cache<K, V> delegate;

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // Fields are restored before the rebuild, because newCacheBuilder reads all of them.
    in.defaultReadObject();
    delegate = newCacheBuilder().build();
  }

  private Object resolveDelegate() {
    return delegate;
  }

  @Override
  public Cache<K, V> getDelegate() {
    return delegate;
  }
}
