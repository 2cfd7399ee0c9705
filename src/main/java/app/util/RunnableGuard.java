/*
 * Runs a wrapped task, records any failure as this object's exception, and then rethrows the
 * failure unchecked.
 */
package app.util;

public final class RunnableGuard extends AbstractSettable<Void> implements Runnable {
    public final Runnable runnable;

    public RunnableGuard(Runnable runnable) {
        this.runnable = ArgumentChecks.checkNotNull(runnable);
    }

    @Override
    public void run() {
        try {
            this.runnable.run();
        } catch (Throwable t) {
            // The failure is recorded before the rethrow, so this object holds the exception even
            // though the caller's stack unwinds.
            setException(t);
            throw MethodInvoker.wrapUnchecked(t);
        }
    }
}
