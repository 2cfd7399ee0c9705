/*
 * Event batch that pairs an iterable of event records with a byte array of extras. It uses value
 * equality against any EventBatch: events are compared with equals and extras by array contents.
 * The hash code is built from the same two parts, so it agrees with equals. toString joins both
 * parts with generated text.
 */
package app.util;

import java.util.Arrays;

public final class KeyedBytes extends EventBatch {
    public final Iterable<EventRecord> items;
    public final byte[] data;

    /* synthetic */ public KeyedBytes(Iterable items, byte[] data, AccessMarker marker) {
        this(items, data);
    }

    public KeyedBytes(Iterable<EventRecord> items, byte[] data) {
        this.items = items;
        this.data = data;
    }

    @Override
    public Iterable<EventRecord> getEvents() {
        return this.items;
    }

    @Override
    public byte[] getExtras() {
        return this.data;
    }

    @Override
    public String toString() {
        // Prefix text is produced by TextDecoder from a literal and two seeds, then the items are
        // appended.
        StringBuilder append = new StringBuilder()
                .append(TextDecoder.decode("", (short) (DeviceSeedSource.seed() ^ 0x6615),
                (short) (DeviceSeedSource.seed() ^ 0x39a8))).append(this.items);
        short seed = (short) (SeedProvider.seedValue() ^ 0xffffd809);
        short seedValue = (short) (SeedProvider.seedValue() ^ 0xfffff36a);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i4 = 0;
        while (cursor.hasNext()) {
            int nextChar2 = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar2);
            int indexOf2 = category.indexOf(nextChar2);
            short[] keys = KeyTable.values;
            iArr[i4] = category.charFor(indexOf2 - (keys[i4 % keys.length] ^ i4 * seedValue + seed));
            i4++;
        }
        // Arrays.toString prints the byte contents rather than the array's identity.
        StringBuilder append2 = append.append(new String(iArr, 0, i4)).append(Arrays.toString(this.data));
        short lr = (short) (ConfigSeedSource.seed() ^ 0xffffa150);
        // Closing text is built from a one-character literal, each character shifted by a seed
        // mixed with its position.
        int[] iArr2 = new int["\t".length()];
        CharCursor cursor2 = new CharCursor("\t");
        int i7 = 0;
        while (cursor2.hasNext()) {
            int nextChar3 = cursor2.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar3);
            iArr2[i7] = category.charFor(category.indexOf(nextChar3) - (lr ^ i7));
            i7++;
        }
        return append2.append(new String(iArr2, 0, i7)).toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any EventBatch, not only this class, so a different implementation with the same
        // events and extras counts as equal.
        if (!(obj instanceof EventBatch)) {
            return false;
        }
        EventBatch batch = (EventBatch) obj;
        if (this.items.equals(batch.getEvents())) {
            byte[] bArr;
            // Another KeyedBytes is read through its field directly; any other batch is asked
            // through getExtras.
            if (batch instanceof KeyedBytes) {
                bArr = ((KeyedBytes) batch).data;
            } else {
                bArr = batch.getExtras();
            }
            // Compares the array contents, so two distinct arrays with the same bytes match.
            if (Arrays.equals(this.data, bArr)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the items hash and the array-content hash with the multiplier 1000003. With an
        // items hash of 0, the left part is 1000003 * 1000003, which wraps to -721379959 in int
        // arithmetic.
        return ((this.items.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.data);
    }
}
