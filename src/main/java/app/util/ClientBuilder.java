/*
 * Fluent builder that collects the collaborators of a RetryPolicy and passes all of them to its
 * constructor in build(). Each setter stores its argument and returns the same builder, so calls
 * can chain. Most setters pass their argument through Preconditions6.checkNotNull before storing
 * it. setExecutor stores its argument unchecked, and setRetryLimit boxes an int.
 */
package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ClientBuilder {
    public AddressResolver clientProvider;
    public TokenProvider tokenProvider;
    public SessionProvider sessionProvider;
    public ScheduledExecutorService scheduler;
    public EventSink2 appCheckProvider;
    public Executor executor;
    /**
     * Boxed, so a limit that was never set stays null and build() passes that null on unchanged.
     */
    public Integer retryLimit;

    public ClientBuilder setClientProvider(AddressResolver clientProvider) {
        this.clientProvider = Preconditions6.checkNotNull(clientProvider);
        return this;
    }

    public ClientBuilder setTokenProvider(TokenProvider tokenProvider) {
        this.tokenProvider = Preconditions6.checkNotNull(tokenProvider);
        return this;
    }

    public ClientBuilder setSessionProvider(SessionProvider sessionProvider) {
        this.sessionProvider = Preconditions6.checkNotNull(sessionProvider);
        return this;
    }

    public ClientBuilder setAppCheckProvider(EventSink2 appCheckProvider) {
        this.appCheckProvider = Preconditions6.checkNotNull(appCheckProvider);
        return this;
    }

    public ClientBuilder setRetryLimit(int limit) {
        this.retryLimit = limit;
        return this;
    }

    public ClientBuilder setScheduler(ScheduledExecutorService scheduler) {
        this.scheduler = Preconditions6.checkNotNull(scheduler);
        return this;
    }

    public ClientBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    /**
     * Any field that was never set reaches RetryPolicy as null, and the last constructor argument
     * is always null.
     */
    public RetryPolicy build() {
        return new RetryPolicy(retryLimit,
                clientProvider, tokenProvider, sessionProvider,
                scheduler, appCheckProvider, executor, null);
    }
}
