package app.util;

public final class RectMeasurerUtils {
    private RectMeasurerUtils() {
    }

    /** The value between start and end for a fraction that runs from startFraction to endFraction. */
    public static float interpolate(float start, float end, float startFraction, float endFraction, float fraction) {
        if (fraction < startFraction) {
            return start;
        }
        if (fraction > endFraction) {
            return end;
        }
        return start + (fraction - startFraction) / (endFraction - startFraction) * (end - start);
    }
}
