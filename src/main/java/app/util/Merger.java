/*
 * Declares one operation that combines two RectMeasurer values into a single one.
 */
package app.util;

public interface Merger {

  RectMeasurer combine(RectMeasurer a, RectMeasurer b);
}
