/*
 * Weak reference to a coordinator plus a strongly held key that survives the coordinator's
 * collection.
 */
package app.util;

import java.lang.ref.WeakReference;

public final class WeakKeyRef2 extends WeakReference<ExchangeCoordinator> {
	public final Object key;

	public WeakKeyRef2(ExchangeCoordinator coordinator, Object key) {
		super(coordinator);
		this.key = key;
	}
}
