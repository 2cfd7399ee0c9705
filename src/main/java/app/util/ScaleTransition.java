/*
 * Builds a composite transition from a default view transition and scale settings whose start and
 * end scale are both 0.85. The enabled flag goes into the settings and is also kept on the
 * instance.
 */
package app.util;

/**
 * Transition whose scale settings use {@link #DEFAULT_SCALE}.
 */
public final class ScaleTransition extends CompositeTransition<ScaleSettings> {
    public static final float DEFAULT_SCALE = 0.85f;

    public final boolean enabled;

    public ScaleTransition(boolean enabled) {
        super(createParams(enabled), createTransition());
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Start and end are set to the same value, DEFAULT_SCALE, whatever the enabled flag is.
     */
    public static ScaleSettings createParams(boolean enabled) {
        ScaleSettings params = new ScaleSettings(enabled);
        params.setStartScale(DEFAULT_SCALE);
        params.setEndScale(DEFAULT_SCALE);
        return params;
    }

    public static ViewTransition createTransition() {
        return new DefaultTransition();
    }
}
