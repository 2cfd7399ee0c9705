package app.util;

/** Told when one of the extended button's animations (or its immediate change) has finished. */
public abstract class ValueAnimator2 {
    /** The button was shown. */
    public void onChanged(ExtendedFab fab) {
    }

    public void onHidden(ExtendedFab fab) {
    }

    public void onExtended(ExtendedFab fab) {
    }

    public void onShrunken(ExtendedFab fab) {
    }
}
