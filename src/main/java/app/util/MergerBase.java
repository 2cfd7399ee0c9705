package app.util;

/** Merges the two values met under one key; each merger keeps the config it was made with. */
public abstract class MergerBase {
    public final MergeConfig config;

    public MergerBase(MergeConfig config) {
        this.config = config;
    }

    /** @return the value that stands for both */
    public abstract Object merge(Object leftValue, Object rightValue);
}
