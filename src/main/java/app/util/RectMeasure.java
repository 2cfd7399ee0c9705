package app.util;

/** The size of one corner of a shape, measured against the shape's bounds. */
public interface RectMeasure extends RectMeasurer {
}
