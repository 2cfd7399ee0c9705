/*
 * Immutable pairing of a DatabaseOperation with the LifecycleOwner it belongs to. It also holds
 * NAME and LABEL, two static strings computed once when the class loads. Both constructors store
 * the arguments without checking for null.
 */
package app.util;

import androidx.lifecycle.LifecycleOwner;

public final class OwnedSource<T> {
    public static final String NAME;
    public static final String LABEL;
    public final DatabaseOperation<T> source;
    public final LifecycleOwner owner;

    // decodes the obfuscated constants
    static {
        // NAME shifts each code point by three times key plus its position. key comes from
        // RuntimeSeed mixed with three XORed constants.
        short key = (short) (RuntimeSeed.get() ^ (0x31a34d9d ^ 0x551e3f98 ^ 0x64bd0a5f));
        int[] codes = new int[""
                .length()];
        CodePointScanner scanner = new CodePointScanner("");
        int count = 0;
        while (scanner.hasNext()) {
            int codePoint = scanner.next();
            CharShifter shifter = CharShifter.of(codePoint);
            codes[count] = shifter.fromIndex(key + key + key + count + shifter.toIndex(codePoint));
            count++;
        }
        NAME = new String(codes, 0, count);
        // LABEL uses two keys, each from ProcessSeed masked with a value derived from BuildSeed or
        // RuntimeSeed, so it depends on all three seeds. Each code point is shifted by key1 + key2
        // + its position.
        int mask1 = BuildSeed.get() ^ 0x1e374a9e;
        int mask2 = RuntimeSeed.get() ^ 0x45fe81c5;
        short key1 = (short) (ProcessSeed.get() ^ mask1);
        short key2 = (short) (ProcessSeed.get() ^ mask2);
        int[] codes1 = new int[""
                .length()];
        CodePointScanner scanner1 = new CodePointScanner("");
        int count1 = 0;
        while (scanner1.hasNext()) {
            int codePoint = scanner1.next();
            CharShifter shifter = CharShifter.of(codePoint);
            codes1[count1] = shifter.fromIndex(key1 + count1 + shifter.toIndex(codePoint) + key2);
            count1++;
        }
        LABEL = new String(codes1, 0, count1);
    }

    /**
     * marker is ignored, and the raw DatabaseOperation is passed unchecked to the typed
     * constructor.
     */
    public OwnedSource(DatabaseOperation source, LifecycleOwner owner, EmptyReservedA marker) {
        this(source, owner);
    }

    public OwnedSource(DatabaseOperation<T> source2, LifecycleOwner owner2) {
        this.source = source2;
        this.owner = owner2;
    }

    public DatabaseOperation<T> getSource() {
        return this.source;
    }

    public LifecycleOwner getOwner() {
        return this.owner;
    }
}
