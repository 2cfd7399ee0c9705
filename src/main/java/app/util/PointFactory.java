package app.util;

/**
 * Builds an IntPair4 from three float values.
 */
public interface PointFactory {
    IntPair4 createPoint(float first, float second, float third);
}
