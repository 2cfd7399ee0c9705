/*
 * Holds one option that turns animation off, keyed by this class's name and false unless set
 * otherwise.
 */
package app.util;

/** Options of animated images. */
public final class AnimatedOption {
    public static final Option<Boolean> DISABLE_ANIMATION = Option.of(AnimatedOption.class.getName(), false);

    private AnimatedOption() {
    }
}
