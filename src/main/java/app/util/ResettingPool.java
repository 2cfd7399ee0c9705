/*
 * Wraps another pool. When the inner pool is empty, the factory makes a new object. Each object
 * passes through the resetter on its way back, so the next caller that acquires it starts from a
 * reset state.
 */
package app.util;

import androidx.core.util.Pools;

/** A pool that makes objects when empty and resets them when they come back. */
public final class ResettingPool<T> implements Pools.Pool<T> {
    public final Provider2<T> factory;
    public final ValueConsumer2<T> resetter;
    public final Pools.Pool<T> pool;

    public ResettingPool(Pools.Pool<T> pool, Provider2<T> factory, ValueConsumer2<T> resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    @Override
    public T acquire() {
        // The inner pool gives back null when it is empty, and only then is a new object made.
        T result = pool.acquire();
        if (result == null) {
            result = factory.create();
        }
        // An object that is a SettingsProvider2 has its settings set inactive when handed out and
        // active again when it comes back.
        if (result instanceof SettingsProvider2) {
            ((SettingsProvider2) result).getSettings().setActive(false);
        }
        return result;
    }

    @Override
    public boolean release(T instance) {
        if (instance instanceof SettingsProvider2) {
            ((SettingsProvider2) instance).getSettings().setActive(true);
        }
        // Resetting comes before the hand-back, so the object is never held by the pool in a used
        // state. The result is the inner pool's answer, which for the androidx pools is false when
        // the pool is full.
        resetter.accept(instance);
        return pool.release(instance);
    }
}
