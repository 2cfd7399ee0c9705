/*
 * Clock2 implementation that reports wall-clock time in milliseconds from
 * System.currentTimeMillis.
 */
package app.util;

public class SystemTicker implements Clock2 {
    @Override
    public long currentMillis() {
        return System.currentTimeMillis();
    }
}
