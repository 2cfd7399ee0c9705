package app.util;

import android.view.Gravity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class GravityMode
        extends PairedVisibilityTransition<TransitionAnimatorFactory> {
    public static final int MODE_START = 0;
    public static final int MODE_CENTER = 1;
    public static final int MODE_END = 2;

    public final int mode;
    public final boolean reversed;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ModeDef {}

    /**
     * Constructs the GravityMode with the given mode and direction.
     *
     * @param mode      The mode of gravity; one of {@link #MODE_START},
     *                  {@link #MODE_CENTER} or {@link #MODE_END}.
     * @param reversed  Whether to reverse which direction the pair of views move.
     */
    public GravityMode(int mode, boolean reversed) {
        super(createStrategy(mode, reversed), createDefault());
        this.mode = mode;
        this.reversed = reversed;
    }

    @ModeDef
    public int getMode() {
        return mode;
    }

    public boolean isReversed() {
        return reversed;
    }

    public static TransitionAnimatorFactory createStrategy(int mode, boolean reversed) {
        switch (mode) {
            case MODE_START:
                return new SlideStrategy(reversed ? Gravity.END : Gravity.START);
            case MODE_CENTER:
                return new SlideStrategy(reversed ? Gravity.BOTTOM : Gravity.TOP);
            case MODE_END:
                return new DampedScrollAnimator(reversed);
            default:
                throw new IllegalArgumentException(
                        CryptoUtils.decodeString("", (short)(AppSeedSource.getSeed() ^ -5777), (short)(AppSeedSource.getSeed() ^ -18169)) + mode);
        }
    }

    public static TransitionAnimatorFactory createDefault() {
        return new DefaultStrategy();
    }
}
