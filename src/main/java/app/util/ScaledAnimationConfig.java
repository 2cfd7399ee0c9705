/*
 * Animation config pairing a fresh FadeTransition state with a ViewTransitionBuilder set to scale
 * by DEFAULT_SCALE without cross-fading.
 */
package app.util;

public final class ScaledAnimationConfig extends AnimationConfig<FadeTransition> {
    public static final float DEFAULT_SCALE = 0.92f;

    public ScaledAnimationConfig() {
        super(createState(), createConfig());
    }

    public static FadeTransition createState() {
        return new FadeTransition();
    }

    public static ViewTransition createConfig() {
        ViewTransitionBuilder builder = new ViewTransitionBuilder();
        // Make the Animation non cross-fading.
        builder.setCrossFadeEnabled(false);
        builder.setScale(DEFAULT_SCALE);
        // The builder itself is returned as the config, so each call yields a new, separately
        // configured builder.
        return builder;
    }
}
