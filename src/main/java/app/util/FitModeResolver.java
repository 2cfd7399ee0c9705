package app.util;

/** How the start and end views fade over each other during a container transform. */
public final class FitModeResolver {
    public static final int FADE_MODE_IN = 0;
    public static final int FADE_MODE_OUT = 1;
    public static final int FADE_MODE_CROSS = 2;
    public static final int FADE_MODE_THROUGH = 3;

    /** The end view fades in over the start view. */
    public static final InterpolatorFactory IN = new InterpolatorFactory() {
        @Override
        public IdFlagPair create(float fraction, float start, float end) {
            return IdFlagPair.minor(255, Interpolator2.interpolate(0, 255, start, end, fraction));
        }
    };
    public static final InterpolatorFactory OUT = new HslColorConverter();
    public static final InterpolatorFactory CROSS = new ColorInterpolator();
    public static final InterpolatorFactory THROUGH = new GradientFactory();

    private FitModeResolver() {
    }

    /** The fade for the mode; in and out swap when the transition returns instead of entering. */
    public static InterpolatorFactory resolveFitMode(int fadeMode, boolean entering) {
        switch (fadeMode) {
            case FADE_MODE_IN:
                return entering ? IN : OUT;
            case FADE_MODE_OUT:
                return entering ? OUT : IN;
            case FADE_MODE_CROSS:
                return CROSS;
            case FADE_MODE_THROUGH:
                return THROUGH;
            default:
                throw new IllegalArgumentException(String.valueOf(fadeMode));
        }
    }
}
