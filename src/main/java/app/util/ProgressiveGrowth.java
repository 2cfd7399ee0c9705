package app.util;

/** The kind of the stubs whose results come in as they arrive (the value of {@link Key2#STUB_KEY}). */
public enum ProgressiveGrowth {
    STUB_MODE
}
