/*
 * Runnable scoped by EngineHolder.scopeOf to the given holder; when run, it delivers one
 * PendingFrame to the holder's listener inside a named trace section with origin attached.
 */
package app.util;

public final class TracingTask extends ScopedRunnable {
    public final EngineHolder target;
    public final LongWrapper origin;
    public final PendingFrame payload;

    public TracingTask(EngineHolder engineHolder, LongWrapper longWrapper, PendingFrame pendingFrame) {
        super(EngineHolder.scopeOf(engineHolder));
        this.target = engineHolder;
        this.origin = longWrapper;
        this.payload = pendingFrame;
    }

    @Override
    public void runScoped() {
        // The section name is computed once and used to both open and close, and the token is read
        // again when closing.
        StringLongPair token = EngineHolder.traceTokenOf(this.target);
        final String decodeWithDoubleLookupSwitch = JarVerifier.decodeWithOffset("", (short) (SeedProvider.seedValue() ^ 0xffff8c73));
        Logger2.beginSection(decodeWithDoubleLookupSwitch, token);
        Logger2.attach(this.origin);
        // Any throwable from the listener is reported to the holder and rethrown, and finally
        // closes the section on success or failure alike.
        try {
            EngineHolder.listenerOf(this.target).onChanged(this.payload);
        } catch (Throwable e) {
            EngineHolder.reportError(this.target, e);
            throw e;
        } finally {
            Logger2.endSection(decodeWithDoubleLookupSwitch, EngineHolder.traceTokenOf(this.target));
        }
    }
}
