package app.util;

public class ComponentHolder {
    public final BitGrid primary;
    public final ResultPoint[] secondaries;

    public ComponentHolder(final BitGrid primary, final ResultPoint[] secondaries) {
        this.primary = primary;
        this.secondaries = secondaries;
    }

    public final BitGrid getPrimary() {
        return primary;
    }

    public final ResultPoint[] getSecondaries() {
        return secondaries;
    }
}
