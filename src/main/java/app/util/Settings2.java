package app.util;

import java.util.Collection;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

/**
 * The channel as its real channel ({@link Config}) and idle timer see it: the set of calls that wait for the
 * first name resolution, the in-use aggregate ({@link ReleaseTask}) that leaves idle mode while anything is
 * in use and arms the idle timer ({@link RefreshRunnable}) when nothing is.
 */
public class Settings2 extends PlayerState {
    public static final Logger logger = LOGGER;

    /** Marks the pending calls in the in-use aggregate. */
    public final Object pendingCallsInUse = new Object();
    public final ReleaseTask handle = new ReleaseTask(this);
    public long idleTimeoutMillis;

    /** The selector a real channel holds until the first resolution has chosen one. */
    public static Object unset() {
        return emptySentinel();
    }

    /** The calls that wait for the first resolution; null while there are none. */
    public static Collection<Object> getSet(Settings2 s) {
        return s.tasks;
    }

    @SuppressWarnings("unchecked")
    public static void putSet(Settings2 s, Collection<?> calls) {
        s.tasks = (Collection<Object>) calls;
    }

    public static Object getFlag(Settings2 s) {
        return s.pendingCallsInUse;
    }

    /** Set once the channel is shut down. */
    public static AtomicBoolean isRunning(Settings2 s) {
        return s.shutdownFlag;
    }

    public static AtomicBoolean getSensorMultiplier(Settings2 s) {
        return s.shutdownFlag;
    }

    /** The load-balancer helper; null while the channel is idle. */
    public static HelperProvider setProgressBarVisibility(Settings2 s) {
        return s.helperProvider;
    }

    /** Drops the name resolver and the load-balancer helper. */
    public static void performProgressHaptic(Settings2 s, boolean channelIsActive) {
        s.resolver = null;
        s.helperProvider = null;
    }

    /** Enters idle mode; leaves it again at once when something is still in use. */
    public static void setAccilleratorController(Settings2 s) {
        s.idle = true;
        s.connectionState = ConnectionState.IDLE;
        if (s.handle.containsAny(s.pendingCallsInUse)) {
            s.resetState();
        }
    }

    /** Leaves idle mode: something is in use, so the idle timer stops. */
    public void resetState() {
        if (shutdownFlag.get()) {
            return;
        }
        idle = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** The channel's name and id, for its log lines. */
    public String getSummary() {
        return getDebugName();
    }

    /** An error escaped the channel's executor: the idle timer stops, the resolver and helper go, and the channel stays failed. */
    public void reportError(Throwable error) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        performProgressHaptic(this, false);
        connectionState = ConnectionState.TRANSIENT_FAILURE;
    }

    /** Nothing is in use any more: arms the idle timer. */
    public static void startSync(Settings2 s) {
        if (s.idleTimeoutMillis <= 0 || s.scheduledExecutor == null) {
            return;
        }
        if (s.timer != null) {
            s.timer.cancel();
        }
        s.timer = s.executor.schedule(new RefreshRunnable(s), s.idleTimeoutMillis, TimeUnit.MILLISECONDS, s.scheduledExecutor);
    }
}
