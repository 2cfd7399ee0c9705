/*
 * Ties a listener's registration to lifecycle callbacks: onStart registers the listener with the
 * registry and onStop unregisters it, so the two calls must come in start-then-stop order.
 * Equality and hashing use only the registry, not the listener.
 */
package app.util;

public class ListenerRegistration2<T extends StateListener> implements LifecycleListener {
    public final StateListener listener;
    public final ListenerRegistry<T> registry;

    public ListenerRegistration2(StateListener listener, ListenerRegistry registry) {
        this.listener = listener;
        this.registry = registry;
    }

    @Override
    public void onStop() {
        ((ListenerRegistry) this.registry).unregister(this.listener);
    }

    @Override
    public void onStart() {
        ((ListenerRegistry) this.registry).register(this.listener);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ListenerRegistration2 && ((ListenerRegistration2) obj).registry.equals(this.registry);
    }

    @Override
    public int hashCode() {
        return this.registry.hashCode();
    }
}
