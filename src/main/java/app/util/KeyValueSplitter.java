/*
 * Parses text into an insertion-ordered, unmodifiable map using two splitters. splitter cuts the
 * input into entries, and pairSplitter cuts each entry into a key and a value. With '&' and '='
 * splitters, for instance, "a=1&b=2" becomes {a=1, b=2}. Each entry must yield exactly two fields
 * and each key may appear only once. Otherwise checkArgument fails with a message, built from key
 * values at call time, that carries the offending entry or key.
 */
package app.util;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class KeyValueSplitter {
    /**
     * Computed once at class load from three key sources; nothing in this class reads it.
     */
    public static final String MESSAGE;

    public final Pattern2 splitter;
    public final Pattern2 pairSplitter;

    static {
        int i = SplitKeySource.key() ^ (0x16f1d128 ^ 0xf9838508);
        int i1 = PipeKeySource.key() ^ (0x2202276c ^ 0x67fcb212);
        short s = (short) (EntryKeySource.key() ^ i);
        short s1 = (short) (EntryKeySource.key() ^ i1);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i2 = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            Utf8Category utf8Kind = Utf8Category.kindOf(nextChar);
            iArr[i2] = utf8Kind.decodeValue(utf8Kind.encodeValue(nextChar) - ((i2 * s1) ^ s));
            i2++;
        }
        MESSAGE = new String(iArr, 0, i2);
    }

    /**
     * The AccessMarker argument is unused; this constructor only forwards to the two-pattern one.
     */
    public KeyValueSplitter(Pattern2 fieldSplitter, Pattern2 entrySplitter, AccessMarker ignored) {
        this(fieldSplitter, entrySplitter);
    }

    public KeyValueSplitter(Pattern2 fieldSplitter, Pattern2 entrySplitter) {
        this.splitter = fieldSplitter;
        // Only entrySplitter passes through checkNotNull here.
        this.pairSplitter = Preconditions6.checkNotNull(entrySplitter);
    }

    public Map<String, String> split(CharSequence charSequence) {
        // LinkedHashMap keeps keys in the order they first appear in the input.
        Map<String, String> result = new LinkedHashMap<>();
        for (String entry : this.splitter.split(charSequence)) {
            Iterator<String> entryFields = Pattern2.splittingIterator(this.pairSplitter, entry);
            boolean hasNext = entryFields.hasNext();
            short s1 = (short) (SplitKeySource.key() ^ -17017);
            short s2 = (short) (SplitKeySource.key() ^ -29575);
            int[] iArr = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int nextChar = charCursor.nextChar();
                Utf8Category utf8Kind = Utf8Category.kindOf(nextChar);
                iArr[i] = utf8Kind.decodeValue(utf8Kind.encodeValue(nextChar) - (s1 + i) + s2);
                i++;
            }
            String invalidEntryMessage = new String(iArr, 0, i);
            // An entry that yields no fields at all is rejected before next() is called.
            Preconditions6.checkArgument(hasNext, invalidEntryMessage, entry);
            String key = entryFields.next();
            // A duplicate key is rejected instead of a later value overwriting an earlier one, so
            // "a=1&a=2" fails on key a.
            boolean z2 = !result.containsKey(key);
            short s5 = (short) (EntryKeySource.key() ^ -21163);
            int[] iArr2 = new int["".length()];
            CharCursor charCursor2 = new CharCursor("");
            int i1 = 0;
            while (charCursor2.hasNext()) {
                int nextChar = charCursor2.nextChar();
                Utf8Category utf8Kind = Utf8Category.kindOf(nextChar);
                iArr2[i1] = utf8Kind.decodeValue(utf8Kind.encodeValue(nextChar) - (s5 + s5 + i1));
                i1++;
            }
            Preconditions6.checkArgument(z2, new String(iArr2, 0, i1), key);
            // A value must follow the key, and nothing may follow the value, so both "a" and
            // "a=1=2" fail with the invalid-entry message.
            Preconditions6.checkArgument(entryFields.hasNext(), invalidEntryMessage, entry);
            result.put(key, entryFields.next());
            Preconditions6.checkArgument(!entryFields.hasNext(), invalidEntryMessage, entry);
        }
        // Callers get a read-only view; calling put on it throws UnsupportedOperationException.
        return Collections.unmodifiableMap(result);
    }
}
