/*
 * Supplies a TimeRange as its result data.
 */
package app.util;

public interface ResultProvider {
	TimeRange getResultData();
}
