package app.util;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Waits for the adapted future to finish (uninterruptibly), then runs the adapter's listeners. */
public final class CloseTask3 implements Runnable {
    public final ListenableFutureAdapter owner;

    public CloseTask3(ListenableFutureAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Future<?> future = ListenableFutureAdapter.futureOf(owner);
            boolean interrupted = false;
            try {
                while (true) {
                    try {
                        future.get();
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        } catch (ExecutionException | RuntimeException e) {
            // the listeners see the failure through the future itself
        }
        ListenableFutureAdapter.listenersOf(owner).execute();
    }
}
