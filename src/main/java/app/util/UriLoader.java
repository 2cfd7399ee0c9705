/*
 * Model loader that accepts a Uri only when its scheme is in a fixed set built at class load. For
 * an accepted Uri it pairs a UriFetcher with a loader that the factory builds for the same Uri.
 * handles is the only gate, because buildLoadData does not check the scheme itself.
 */
package app.util;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * Filled once in the static block and unmodifiable, so any attempt to add to it throws
     * UnsupportedOperationException.
     */
    public static final Set<String> SUPPORTED_SCHEMES;

    public final UriLoaderFactory<Data> loaderFactory;

    static {
        // Each scheme is decoded from an obfuscated string.
        short s = (short) (HashSeed.get() ^ 0xccc);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CodePointCodec codec = CodePointCodec.of(codePoint);
            int value = codec.decode(codePoint);
            short[] keys = XorTable.KEYS;
            // Because ^ binds more loosely than +, this is keys[i % keys.length] ^ (s + s + i),
            // added to the decoded value.
            codes[i] = codec.encode((keys[i % keys.length] ^ s + s + i) + value);
            i++;
        }
        String first = new String(codes, 0, i);
        short s2 = (short) (HashSeed.get() ^ 0x77d3);
        int[] codes1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int i1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            CodePointCodec codec = CodePointCodec.of(codePoint);
            codes1[i1] = codec.encode(s2 + s2 + s2 + i1 + codec.decode(codePoint));
            i1++;
        }
        String second = new String(codes1, 0, i1);
        short s4 = (short) (MaskSeed.get() ^ 0xffffe85e);
        short s5 = (short) (MaskSeed.get() ^ 0xffffe79e);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int i2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CodePointCodec codec = CodePointCodec.of(codePoint);
            codes2[i2] = codec.encode(s4 + i2 + codec.decode(codePoint) + s5);
            i2++;
        }
        // Three schemes are decoded. The HashSet merges any that turn out equal.
        List<String> schemes = Arrays.asList(first, second, new String(codes2, 0, i2));
        // Lookups are exact, case-sensitive string matches.
        SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(schemes));
    }

    public UriLoader(UriLoaderFactory<Data> loaderFactory) {
        this.loaderFactory = loaderFactory;
    }

    @Override
    public LoaderEntry<Data> buildLoadData(final Uri uri, int width, int height,
                                           Options options) {
        // Width, height and options are not used. The fetcher and the factory's loader both
        // receive the same uri.
        return new LoaderEntry<>(new UriFetcher(uri), loaderFactory.buildLoader(uri));
    }

    @Override
    public boolean handles(Uri uri) {
        // A relative Uri has no scheme, so getScheme returns null. The set holds no null, so such
        // a Uri is rejected.
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }
}
