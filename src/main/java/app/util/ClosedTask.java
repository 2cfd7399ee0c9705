package app.util;

import java.util.Set;

/** A method's hedging policy: how many attempts at most, the delay between them, the codes that don't end it. */
public final class ClosedTask {
    public final int maxAttempts;
    public final long hedgingDelayNanos;
    public final Set<ErrorCodes2> nonFatalStatusCodes;

    public ClosedTask(int maxAttempts, long hedgingDelayNanos, Set<ErrorCodes2> nonFatalStatusCodes) {
        this.maxAttempts = maxAttempts;
        this.hedgingDelayNanos = hedgingDelayNanos;
        this.nonFatalStatusCodes = SetUtil.immutableCopy(nonFatalStatusCodes);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClosedTask)) {
            return false;
        }
        ClosedTask that = (ClosedTask) o;
        return maxAttempts == that.maxAttempts && hedgingDelayNanos == that.hedgingDelayNanos
                && nonFatalStatusCodes.equals(that.nonFatalStatusCodes);
    }

    @Override
    public int hashCode() {
        return EqualityUtil.hash(maxAttempts, hedgingDelayNanos, nonFatalStatusCodes);
    }
}
