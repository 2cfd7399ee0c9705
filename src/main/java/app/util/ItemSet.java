/*
 * Holds a list of connection states together with a level and an enabled flag. Equality and
 * hashing use the list and the flag but ignore the level, so two sets that differ only in level
 * compare equal.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public final class ItemSet {
    public final int level;
    public final List<ConnectionState2> items;
    public final boolean enabled;

    public ItemSet(List<ConnectionState2> items, int level, boolean enabled) {
        // Copies the given list, so later changes to the caller's list do not affect this set; a
        // null list throws from the ArrayList constructor.
        this.items = new ArrayList<>(items);
        this.level = level;
        this.enabled = enabled;
    }

    public List<ConnectionState2> getItems() {
        // Returns the internal copy itself, not a new list.
        return this.items;
    }

    public int getLevel() {
        return this.level;
    }

    public boolean itemsEqual(List<ConnectionState2> oldItems) {
        // Compares only the items, element by element in order, and ignores the enabled flag.
        return this.items.equals(oldItems);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(ApkPathResolver.decodeXorText("", (short) (RandomBits.getSeed() ^ 0x648)));
        builder.append(this.items);
        short seed = (short) (XorShiftState.seedValue() ^ 0xffffa8a7);
        int[] decoded = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            CharShifter shifter = CharShifter.of(code);
            decoded[index] = shifter.encode(shifter.decode(code) - (seed + seed + seed + index));
            index++;
        }
        builder.append(new String(decoded, 0, index));
        String str = builder.toString();
        return str;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ItemSet)) {
            return false;
        }
        ItemSet other = (ItemSet) obj;
        return this.items.equals(other.items) && this.enabled == other.enabled;
    }

    @Override
    public int hashCode() {
        return this.items.hashCode() ^ Boolean.valueOf(this.enabled).hashCode();
    }
}
