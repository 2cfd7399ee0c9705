/*
 * Collects settings for a SubchannelArgs: a level, an interceptor list and key-value option
 * entries, with each setter returning this for chaining. Entries live in an n-by-2 Object array of
 * key and value rows, which is replaced by a larger copy whenever a new key is added. build passes
 * the current array, the interceptors (null if never set) and the level to SubchannelArgs.
 */
package app.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OptionsBuilder {
    public List<VdU> interceptors;
    /**
     * Defaults to EhU.vr until setLevel replaces it; setLevel rejects null.
     */
    public EhU level = EhU.vr;
    /**
     * Starts with zero rows; each row is {key, value}.
     */
    public Object[][] entries = (Object[][]) Array.newInstance(Object.class, 0, 2);

    public OptionsBuilder setLevel(EhU metadata) {
        this.level = Preconditions6.checkNotNull(metadata, StringCipher.unshuffle("", (short) (TweakProvider.value() ^ 0x73df), (short) (TweakProvider.value() ^ 0x747a)));
        return this;
    }

    public OptionsBuilder setInterceptor(VdU interceptor) {
        // Replaces any earlier list with an immutable one-element list.
        this.interceptors = Collections.singletonList(interceptor);
        return this;
    }

    public OptionsBuilder setInterceptors(List<VdU> list) {
        // An empty list fails checkArgument before anything is stored.
        boolean notEmpty = !list.isEmpty();
        short bias = (short) (BiasProvider.value() ^ 0xffffc702);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            chars[i] = codec.encode(codec.decode(codePoint) - (bias + i));
            i++;
        }
        Preconditions6.checkArgument(notEmpty, new String(chars, 0, i));
        // The caller's list is copied into a new ArrayList, so later changes to it do not reach
        // the builder.
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(list));
        return this;
    }

    public <T> OptionsBuilder put(OptionKey<T> key, T t) {
        short mask = (short) (SeedProvider.value() ^ 0xffff9b85);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            chars[i] = codec.encode((mask ^ i) + codec.decode(codePoint));
            i++;
        }
        // Key and value must both be non-null.
        Preconditions6.checkNotNull(key, new String(chars, 0, i));
        Preconditions6.checkNotNull(t, TextCipher.unmask("", (short) (SaltProvider.value() ^ 0x451e)));
        int index = -1;
        // Linear search on column 0 using key.equals; the first match is overwritten in place and
        // keeps its position. Example: with rows for A and B, put(A, x) replaces row 0, while
        // put(C, y) grows the array to three rows and writes row 2.
        for (int j = 0; j < this.entries.length; j++) {
            if (key.equals(this.entries[j][0])) {
                index = j;
                break;
            }
        }
        if (index == -1) {
            // No match: the outer array grows by one row, earlier rows are carried over by
            // reference, and the new last row becomes the target.
            Object[][] objArr2 = (Object[][]) Array.newInstance(Object.class, this.entries.length + 1, 2);
            System.arraycopy(this.entries, 0, objArr2, 0, this.entries.length);
            this.entries = objArr2;
            index = this.entries.length - 1;
        }
        // The row is replaced with a new two-element array rather than edited in place.
        this.entries[index] = new Object[]{key, t};
        return this;
    }

    public SubchannelArgs build() {
        return new SubchannelArgs(this.interceptors, this.level, this.entries, null);
    }

    public static OptionsBuilder copyEntries(OptionsBuilder optionsBuilder, Object[][] objArr) {
        // Static route to replaceEntries.
        return optionsBuilder.replaceEntries(objArr);
    }

    private <T> OptionsBuilder replaceEntries(Object[][] entries) {
        // The outer array is new and has the same length as the argument, but its rows are the
        // argument's row arrays themselves.
        this.entries = (Object[][]) Array.newInstance(Object.class, entries.length, 2);
        System.arraycopy(entries, 0, this.entries, 0, entries.length);
        return this;
    }
}
