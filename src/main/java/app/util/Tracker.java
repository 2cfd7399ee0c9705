package app.util;

/** Makes the transfer statistics of each new transport ({@link TransferStats}), all read on one clock. */
public final class Tracker {
    public final Clock clock;

    public Tracker(Clock clock) {
        this.clock = clock;
    }
}
