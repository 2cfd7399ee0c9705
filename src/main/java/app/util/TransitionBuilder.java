package app.util;

/** Builds a {@link DrawableTransition}: a cross-fade of 300 ms unless a duration is given. */
public final class TransitionBuilder {
    public static final int DEFAULT_DURATION_MS = 300;
    public final int durationMillis;
    public boolean crossFadeEnabled;

    public TransitionBuilder() {
        this(DEFAULT_DURATION_MS);
    }

    public TransitionBuilder(int durationMillis) {
        this.durationMillis = durationMillis;
    }

    public TransitionBuilder setCrossFadeEnabled(boolean enabled) {
        crossFadeEnabled = enabled;
        return this;
    }

    public DrawableTransition build() {
        return new DrawableTransition(durationMillis, crossFadeEnabled);
    }
}
