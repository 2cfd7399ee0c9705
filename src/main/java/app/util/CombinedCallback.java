/*
 * Joins StateListener and ResultHolder3 into one type and adds no members.
 */
package app.util;

public interface CombinedCallback extends StateListener, ResultHolder3 {
}
