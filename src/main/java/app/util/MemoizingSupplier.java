/*
 * Lazily computes a value once using double-checked locking and then serves the cached result; the
 * static factories return the argument unchanged when it is already a MemoizingSupplier (of) or
 * already a LazyValue (ofCaching).
 */
package app.util;

/**
 * Asks its delegate for a value once, caches the result and then drops the delegate.
 **/
public final class MemoizingSupplier<T> implements Provider<T>, LazyValue<T> {

	public static <P extends ValueProvider<T>, T> Provider<T> of(P provider) {
		if (provider instanceof MemoizingSupplier) {
			// Already memoizing, so a second wrapper would only add another lock and cache.
			return (Provider<T>) provider;
		} else {
			return new MemoizingSupplier(Checks.checkNotNull(provider));
		}
	}

	public static <P extends ValueProvider<T>, T> LazyValue<T> ofCaching(P provider) {
		if (provider instanceof LazyValue) {
			return (LazyValue) provider;
		} else {
			return new MemoizingSupplier(Checks.checkNotNull(provider));
		}
	}

	/**
	 * Sentinel distinct from every delegate result, so even a null result is cached and not
	 * recomputed.
	 */
	public static final Object UNSET = new Object();

	/**
	 * Volatile so the unsynchronized first read in get sees a value published inside the lock.
	 */
	public volatile Object value = UNSET;

	public volatile ValueProvider<T> delegate;
	

	public MemoizingSupplier(ValueProvider<T> delegate) {
		this.delegate = delegate;
	}

	@Override
	public T get() {
		Object res = this.value;
		if (res == UNSET) {
			synchronized (this) {
				res = this.value;
				if (res == UNSET) {
					res = delegate.get();
					this.value = checkValue(this.value, res);
					// Dropping the delegate lets it be collected; later calls never reach it
					// because value is no longer UNSET.
					delegate = null;
				}
			}
		}
		return (T)res;
	}

	@Override
	public T getValue() {
		return get();
	}

	@Override
	public boolean isInitialized() {
		return value != UNSET;
	}

	/**
	 * Returns res when nothing is stored yet or the same object is already stored; any other
	 * stored value throws IllegalStateException.
	 */
	public static Object checkValue(Object value, Object res) {
		boolean isUnset = value == UNSET;
		if (isUnset || value == res) {
			return res;
		}
		throw new IllegalStateException(
				TextCodec.decodeXorText("", (short) (BuildSeedSource.getSeed() ^ 0xffffc377)) + value
						+ TextCodec.decodeText("", (short) (SeededRandom.nextInt() ^ 0xffff9fd9)) + res
						+ JarVerifier.decodeWithOffset("", (short) (HashSeedSource.getSeed() ^ 0xffffd0fc)));
	}
}
