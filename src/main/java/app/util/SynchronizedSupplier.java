/*
 * Wraps a Factory so that each get runs while holding the delegate's monitor. This serializes
 * concurrent calls with each other and with any other code that locks the same delegate object.
 */
package app.util;

import java.io.Serializable;

/** Supplier whose {@link #get()} synchronizes on the delegate. */
public class SynchronizedSupplier<T extends Object> implements Factory<T>, Serializable {
  public final Factory<T> delegate;
  public static final long serialVersion = 0L;

  public SynchronizedSupplier(Factory<T> delegate) {
    this.delegate = Checks.notNull(delegate);
  }

  @Override
  public T get() {
    // Locks on the delegate rather than on this wrapper, so the lock is shared with other holders
    // of the same delegate.
    synchronized (delegate) {
      return delegate.get();
    }
  }

  @Override
  public String toString() {
    String valueOf = String.valueOf(delegate);
    // Sizes the builder to 32 plus the delegate text's length, and puts the delegate text between
    // a prefix and a suffix built at runtime.
    return new StringBuilder(32 + String.valueOf(valueOf).length()).append(StringDecoderC.decodeWithOffset(
        "", (short) (ClockSeedSource.getSeedInt() ^ 0xffffc638))).append(valueOf).append(KeyNameLookupD.decodeWithKeys(
        "", (short) (CipherKeySource.getSeed() ^ 0x3304), (short) (CipherKeySource.getSeed() ^ 0x2f05))).toString();
  }
}
