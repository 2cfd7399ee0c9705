/*
 * Pairs a BitMatrix2 with an array of ResultPoint values in final fields. The array is stored and
 * returned as given, so any change made through it is visible to everyone holding it.
 */
package app.util;

public class ComponentHolder {
    public final BitMatrix2 primary;
    public final ResultPoint[] secondaries;

    public ComponentHolder(final BitMatrix2 primary, final ResultPoint[] secondaries) {
        this.primary = primary;
        this.secondaries = secondaries;
    }

    public final BitMatrix2 getPrimary() {
        return primary;
    }

    public final ResultPoint[] getSecondaries() {
        return secondaries;
    }
}
