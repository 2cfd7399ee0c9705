/*
 * Tracks workers for a TraceFactory and shuts them down once. process registers a worker under the
 * factory's lock and returns a ChainLoader that has already been loaded. onReset does nothing if
 * the factory is already shut down. Otherwise it takes a snapshot of the workers and the error
 * under the lock and marks the factory shut down. It then shuts each worker down outside the lock,
 * forcing it with the error when one is set, and finally marks the factory finished and cleans up.
 */
package app.util;

import java.util.ArrayList;

public final class TaskScheduler implements ConnectionCallbacks2
{
    public final TraceFactory traceFactory;
    
    public TaskScheduler(final TraceFactory traceFactory) {
        this.traceFactory = traceFactory;
    }
    
    public TaskScheduler(final TraceFactory traceFactory, final UnusedStubTwo unusedStubTwo) {
        this(traceFactory);
    }
    
    @Override
    public Registry process(final Worker worker) {
        synchronized (TraceFactory.getLock(this.traceFactory)) {
            TraceFactory.getList(this.traceFactory).add(worker);
        }
        final ChainLoader chainLoader = new ChainLoader(this.traceFactory, worker);
        chainLoader.load();
        return chainLoader;
    }
    
    @Override
    public void onReset() {
        final ArrayList<Worker> workers;
        final ErrorReporter2 error;
        synchronized (TraceFactory.getLock(this.traceFactory)) {
            if (TraceFactory.isShutdown(this.traceFactory)) {
                return;
            }
            // The copy lets the workers be shut down without holding the lock.
            workers = new ArrayList<Worker>(TraceFactory.getList(this.traceFactory));
            error = TraceFactory.getError(this.traceFactory);
            TraceFactory.setShutdown(this.traceFactory, true);
        }
        for (final Worker worker : workers) {
            if (error == null) {
                worker.shutdown();
            }
            else {
                worker.shutdownNow(error);
            }
        }
        synchronized (TraceFactory.getLock(this.traceFactory)) {
            TraceFactory.setFinished(this.traceFactory, true);
            TraceFactory.cleanup(this.traceFactory);
        }
    }
}
