package app.util;

import java.io.Closeable;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * The resources that one step of a closing future has opened, each with the executor that closes it.
 * Closing the list closes them all; a resource added after that is closed at once.
 */
public final class DeferredCloser extends IdentityHashMap<Closeable, Executor> implements Closeable {

    public final Context2 closer = new Context2(this);
    public volatile boolean closed;

    public DeferredCloser(AccessMarker marker) {
    }

    public static Context2 closerOf(DeferredCloser list) {
        return list.closer;
    }

    public void add(@NullableDecl Closeable closeable, Executor executor) {
        Preconditions6.checkNotNull(executor);
        if (closeable == null) {
            return;
        }
        synchronized (this) {
            if (!closed) {
                put(closeable, executor);
                return;
            }
        }
        closeQuietly(closeable, executor);
    }

    /** Closes the given resource (such as another step's list) when this list is closed. */
    public void closeWith(Closeable closeable, Executor executor) {
        add(closeable, executor);
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        for (Map.Entry<Closeable, Executor> entry : entrySet()) {
            closeQuietly(entry.getKey(), entry.getValue());
        }
        clear();
    }

    public static void closeQuietly(Closeable closeable, Executor executor) {
        try {
            executor.execute(new CloseQuietlyTask(closeable));
        } catch (RejectedExecutionException e) {
            // the executor is shut down: close it on this thread
            new CloseQuietlyTask(closeable).run();
        }
    }
}
