package app.util;

/** Builds a {@link Record3}: the call's options, how many attempts came before, and whether this is a transparent retry. */
public final class RecordBuilder {
    private BooleanSource value;
    private int level;
    private boolean enabled;

    public RecordBuilder setValue(BooleanSource value) {
        this.value = value;
        return this;
    }

    public RecordBuilder setLevel(int level) {
        this.level = level;
        return this;
    }

    public RecordBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public Record3 build() {
        return new Record3(value, level, enabled);
    }
}
