package app.util;

import java.util.Set;

/** A method's hedging policy: how many attempts at most, the delay between them, the codes that don't end it. */
public final class ClosedTask {
    public final int maxAttempts;
    public final long delay;
    public final Set<ErrorCodes2> nonFatalStatusCodes;

    public ClosedTask(int maxAttempts, long delay, Set<ErrorCodes2> nonFatalStatusCodes) {
        this.maxAttempts = maxAttempts;
        this.delay = delay;
        this.nonFatalStatusCodes = SetUtil.immutableCopy(nonFatalStatusCodes);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClosedTask)) {
            return false;
        }
        ClosedTask that = (ClosedTask) o;
        return maxAttempts == that.maxAttempts && delay == that.delay
                && nonFatalStatusCodes.equals(that.nonFatalStatusCodes);
    }

    @Override
    public int hashCode() {
        return EqualityUtil.hash(maxAttempts, delay, nonFatalStatusCodes);
    }
}
