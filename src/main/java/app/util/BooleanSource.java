package app.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** The options of a call: its deadline, executor, wait-for-ready flag and custom options. */
public class BooleanSource {
    public static final BooleanSource DEFAULT = new BooleanSource();

    public Deadline deadline;
    public Executor executor;
    public boolean waitForReady;
    public Map<Object, Object> options = Collections.emptyMap();

    public BooleanSource() {
    }

    public BooleanSource(BooleanSource other) {
        this.deadline = other.deadline;
        this.executor = other.executor;
        this.waitForReady = other.waitForReady;
        this.options = other.options;
    }

    /** A copy of these options; subclasses copy into their own kind. */
    protected BooleanSource copy() {
        return new BooleanSource(this);
    }

    public Executor getExecutor() {
        return executor;
    }

    public BooleanSource withExecutor(Executor executor) {
        BooleanSource copy = copy();
        copy.executor = executor;
        return copy;
    }

    /** The call's deadline, or null. */
    public Deadline getCallState() {
        return deadline;
    }

    public Deadline getDeadline() {
        return deadline;
    }

    public BooleanSource withDeadline(Deadline deadline) {
        BooleanSource copy = copy();
        copy.deadline = deadline;
        return copy;
    }

    public boolean isWaitForReady() {
        return waitForReady;
    }

    /** The wait-for-ready flag as a value. */
    public Boolean getValue() {
        return waitForReady;
    }

    public BooleanSource withWaitForReady() {
        BooleanSource copy = copy();
        copy.waitForReady = true;
        return copy;
    }

    /** A copy with the custom option {@code key} set to {@code value}. */
    public BooleanSource withOption(Object key, Object value) {
        BooleanSource copy = copy();
        Map<Object, Object> map = new HashMap<>(options);
        map.put(key, value);
        copy.options = Collections.unmodifiableMap(map);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T getOption(TypedKey<T> key) {
        return (T) options.get(key);
    }

    @Override
    public String toString() {
        return ContextHolder2.toStringHelper(this).append(deadline).append(executor).append(waitForReady)
                .append(options).toString();
    }
}
