package app.util;

/** An entry handed out by {@link ObjectPool}, kept in the pool its flag names. */
public class PoolEntry {
    public final boolean flagged;
    public final int size;

    public PoolEntry(boolean flagged, int size) {
        this.flagged = flagged;
        this.size = size;
    }

    public static boolean isFlagged(PoolEntry entry) {
        return entry.flagged;
    }
}
