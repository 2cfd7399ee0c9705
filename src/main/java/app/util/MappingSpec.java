package app.util;

import java.util.EnumMap;
import java.util.Map;

/** When uploads are scheduled, per priority, timed by a clock. */
public abstract class MappingSpec {
    public static final long ONE_DAY_MS = 24L * 60 * 60 * 1000;

    public abstract Clock2 getOwner();

    public abstract Map<Key2, MappingValue> getMappings();

    public static MappingSpec create(Clock2 clock) {
        Map<Key2, MappingValue> mappings = new EnumMap<>(Key2.class);
        mappings.put(Key2.SUCCESS, new MappingValue(30_000L, ONE_DAY_MS));
        mappings.put(Key2.FAILURE, new MappingValue(ONE_DAY_MS, ONE_DAY_MS));
        mappings.put(Key2.ERROR, new MappingValue(1_000L, ONE_DAY_MS));
        return new TargetedMapping(clock, mappings);
    }

    /**
     * The wait before the next upload of a destination: its priority's first wait, doubled for each
     * attempt after the first, but not before the destination's next allowed call, and never longer
     * than the priority allows.
     */
    public long getScheduleDelay(Key2 priority, long nextCallTime, int attemptNumber) {
        MappingValue value = getMappings().get(priority);
        int doublings = Math.min(Math.max(attemptNumber - 1, 0), 30);
        long backoff = value.getDelta() * (1L << doublings);
        long untilAllowed = nextCallTime - getOwner().currentMillis();
        return Math.min(Math.max(backoff, untilAllowed), value.getMaxDelay());
    }
}
