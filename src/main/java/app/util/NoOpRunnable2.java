/*
 * Runnable that holds a loader reference and does nothing when run.
 */
package app.util;

public class NoOpRunnable2 implements Runnable {
    public final ChainLoader loader;

    public NoOpRunnable2(ChainLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
    }
}
