package app.util;

import java.util.concurrent.ScheduledExecutorService;

/** What a scheduled hedge ({@link ReschedulingTask}) reads and changes of its call, a hedging {@link ChannelCall}. */
public final class Binder2 {
    private Binder2() {
    }

    /** Opens the stream of hedged attempt {@code index}; it starts when {@link #release} replays the steps on it. */
    public static FlagTarget acquire(EventRegistry<?> owner, int index, boolean transparent) {
        return new FlagTarget(((ChannelCall<?>) owner).open(index));
    }

    public static ChannelCall.Hedges getSlot(EventRegistry<?> owner) {
        return ((ChannelCall<?>) owner).hedges;
    }

    public static void setState(EventRegistry<?> owner, ChannelCall.Hedges hedges) {
        ((ChannelCall<?>) owner).hedges = hedges;
    }

    public static Object getKey(EventRegistry<?> owner) {
        return ((ChannelCall<?>) owner).lock;
    }

    public static boolean canSchedule(EventRegistry<?> owner, ChannelCall.Hedges hedges) {
        return ((ChannelCall<?>) owner).canHedge(hedges);
    }

    public static TaskRequest getFuture(EventRegistry<?> owner) {
        return ((ChannelCall<?>) owner).nextHedge;
    }

    public static void setFuture(EventRegistry<?> owner, TaskRequest request) {
        ((ChannelCall<?>) owner).nextHedge = request;
    }

    public static ScheduledExecutorService scheduler(EventRegistry<?> owner) {
        return PlayerState.scheduledExecutor(((ChannelCall<?>) owner).delegate.component);
    }

    public static ClosedTask getConfig(EventRegistry<?> owner) {
        return ((ChannelCall<?>) owner).hedgingPolicy;
    }

    public static void release(EventRegistry<?> owner, FlagTarget attempt) {
        ((ChannelCall<?>) owner).start(attempt.state);
    }
}
