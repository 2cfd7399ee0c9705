package app.util;

import java.util.Map;
import javax.annotation.Nullable;

/** The config of one method from a service config: its retry policy and its hedging policy. */
public final class MethodConfig2 {
    /** The call option that carries a call's method config. */
    public static final TypedKey<MethodConfig2> KEY = TypedKey.of("methodConfig");

    @Nullable
    public final StatsSnapshot statsSnapshot;
    @Nullable
    public final ClosedTask closedTask;

    public MethodConfig2(Map<String, ?> methodConfig, boolean retryEnabled, int maxRetryAttempts, int maxHedgedAttempts) {
        this.statsSnapshot = retryEnabled ? ServiceConfigParser.getRetryPolicy(methodConfig, maxRetryAttempts) : null;
        this.closedTask = retryEnabled ? ServiceConfigParser.getHedgingPolicy(methodConfig, maxHedgedAttempts) : null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MethodConfig2)) {
            return false;
        }
        MethodConfig2 that = (MethodConfig2) o;
        return EqualityUtil.equal(statsSnapshot, that.statsSnapshot) && EqualityUtil.equal(closedTask, that.closedTask);
    }

    @Override
    public int hashCode() {
        return EqualityUtil.hash(statsSnapshot, closedTask);
    }
}
