/*
 * Keeps the listeners of a PlayerState together with a single final RpcStatus, and guards both
 * with one lock. The first result recorded wins. If nobody is listening at that moment, or when
 * the last listener later leaves, the owner's handler is told through onUnobserved. publishResult
 * records the result, passes it to a snapshot of the listeners, and then calls onPublished. Once a
 * result exists, addListener hands that result back instead of registering the listener.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nullable;

public final class ObserverRegistry {
    public RpcStatus finalResult;
    public Collection<StateHandler> listeners;
    public final Object lock;
    public final PlayerState owner;

    public ObserverRegistry(PlayerState playerState) {
        this.owner = playerState;
        this.lock = new Object();
        this.listeners = new HashSet();
    }

    public ObserverRegistry(PlayerState playerState, SessionOptions sessionOptions) {
        this(playerState);
    }

    public void setResult(RpcStatus result) {
        boolean empty;
        synchronized (this.lock) {
            // Later results are dropped, so finalResult is set at most once.
            if (this.finalResult != null) {
                return;
            }
            this.finalResult = result;
            empty = this.listeners.isEmpty();
        }
        // The handler is called outside the lock, so other threads can use the registry while it
        // runs.
        if (empty) {
            PlayerState.handlerOf(this.owner).onUnobserved(result);
        }
    }

    public void publishResult(RpcStatus finalResult) {
        setResult(finalResult);
        Collection<StateHandler> handlers;
        synchronized (this.lock) {
            // Listeners are copied under the lock and called outside it, so a callback may add or
            // remove listeners without disturbing this loop.
            handlers = new ArrayList(this.listeners);
        }

        for (StateHandler listener : handlers) {
            listener.setCallback(finalResult);
        }

        PlayerState.handlerOf(this.owner).onPublished(finalResult);
    }

    @Nullable
    public RpcStatus addListener(EventRegistry<?> listener) {
        synchronized (this.lock) {
            RpcStatus finalResult = this.finalResult;

            // A null return means the listener was registered. A non-null return means it was not,
            // and the caller must handle the returned result itself.
            if (finalResult != null)
                return finalResult;

            this.listeners.add(listener);

            return null;
        }
    }

    public void removeListener(EventRegistry<?> listener) {
        RpcStatus finalResult = null;
        synchronized (this.lock) {
            this.listeners.remove(listener);

            // onUnobserved fires here only if a result was already recorded; otherwise finalResult
            // stays null and nothing is reported.
            if (this.listeners.isEmpty()) {
                finalResult = this.finalResult;
                this.listeners = new HashSet<>();
            }
        }

        if (finalResult != null)
            PlayerState.handlerOf(this.owner).onUnobserved(finalResult);
    }
}
