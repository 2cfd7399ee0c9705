package app.util;

public interface InterpolatorFactory
{

    /** The pair of values for a fraction (first) between a start (second) and an end (third). */
    default IdFlagPair create(float first, float second, float third) {
        return evaluate(first, second, third);
    }

    default IdFlagPair evaluate(float first, float second, float third) {
        return interpolate(first, second, third);
    }

    default IdFlagPair interpolate(float first, float second, float third) {
        return create(first, second, third);
    }
}
