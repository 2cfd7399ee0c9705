/*
 * Abstract base for resolvers that report to a listener; start(ConfigListener) passes
 * AbstractBatchSender listeners through unchanged and wraps any other listener in a
 * ListenerAdapter bound to this resolver.
 */
package app.util;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class NameResolver {
    public abstract String getServiceAuthority();

    public abstract void shutdown();

    public void refresh() {}

    public void start(ConfigListener u) {
        if (u instanceof AbstractBatchSender) start((AbstractBatchSender) u);
        else start(new ListenerAdapter(NameResolver.this, u));
    }



    public void start(AbstractBatchSender listener) {
        startWithListener2(listener);
    }

    /**
     * Source retention means the marker is dropped at compile time and cannot be read by
     * reflection.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResolutionResultAttr {}

    /** Starts resolving, reporting to {@code listener}; resolvers override this or {@link #start(ConfigListener)}. */
    public void startWithListener2(AbstractBatchSender listener) {
        start((ConfigListener) listener);
    }
}
