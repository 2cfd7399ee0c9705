package app.util;

public interface InterpolatorFactory
{

    IdFlagPair create(float first, float second, float third);
}
