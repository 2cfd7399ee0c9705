package app.util;

/** The daemon thread that times out the queued {@link Timeout}s: it calls {@code timedOut()} on each one that expires. */
public final class Watchdog extends Thread {

    public Watchdog() {
        super("Okio Watchdog");
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            try {
                Timeout timedOut;
                synchronized (Timeout.class) {
                    timedOut = Timeout.awaitTimedOut();
                    if (timedOut == null) continue;
                    if (timedOut == Timeout.head) {
                        Timeout.head = null;
                        return;
                    }
                }
                timedOut.timedOut();
            } catch (InterruptedException ignored) {
            }
        }
    }
}
