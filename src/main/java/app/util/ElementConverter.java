/*
 * Single-method contract that maps one RectMeasurer to a returned RectMeasurer.
 */
package app.util;

public interface ElementConverter {
    RectMeasurer convert(RectMeasurer rectMeasurer);
}
