/*
 * Presents a CharSource as bytes by encoding its characters with one fixed charset. Streams are
 * opened fresh for each openStream call by wrapping the source's reader. Asking for a char view in
 * that same charset hands back the original source instead of decoding the bytes again.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class CharSequenceSource2 extends ByteSource {
    public final CharSource source;
    public final Charset charset;

    public CharSequenceSource2(CharSource source, Charset charset) {
        this.source = source;
        this.charset = Preconditions6.checkNotNull(charset);
    }

    @Override
    public CharSource asCharSource(Charset charset) {
        // An exact charset match returns the wrapped source; any other charset goes through the
        // byte-level default of the parent class.
        if (charset.equals(this.charset)) {
            return source;
        }
        return super.asCharSource(charset);
    }

    @Override
    public InputStream openStream() throws IOException {
        // Each call opens a new reader from the source, so every stream starts at the beginning;
        // 8192 is passed as the third argument.
        return new CharsetInputStream(source.openStream(), charset, 8192);
    }

    @Override
    public String toString() {
        String valueOf = source.toString();
        String valueOf2 = String.valueOf(charset);
        // The 15 extra chars of capacity leave room for the two decoded texts placed around the
        // charset name.
        StringBuilder sb = new StringBuilder(valueOf.length() + 15 + valueOf2.length());
        sb.append(valueOf);
        // The key for the first decoded text comes from the shared config key, so the result
        // depends on KeyProviderC's state.
        short configKey = (short) (0xffffb049 ^ KeyProviderC.getConfigKey());
        int[] firstChars = new int["".length()];
        CharCursor firstCursor = new CharCursor("");
        int firstIndex = 0;
        while (firstCursor.hasNext()) {
            int currentChar = firstCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(currentChar);
            int encodedValue = category.encodeValue(currentChar);
            short[] table = ShortTable.table;
            // Each code point's encoded value is reduced by a table entry XORed with key plus
            // position; the table index wraps with the modulo.
            firstChars[firstIndex] = category.decodeValue(
                    encodedValue - (table[firstIndex % table.length] ^ (configKey + firstIndex)));
            firstIndex++;
        }
        sb.append(new String(firstChars, 0, firstIndex));
        sb.append(valueOf2);
        // The second text uses a key derived from SeededRandom.nextInt() instead of the config
        // key.
        short nextInt = (short) (0xffffa375 ^ SeededRandom.nextInt());
        int[] secondChars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category kindOf = Utf8Category.kindOf(nextChar);
            int encodedValue = kindOf.encodeValue(nextChar);
            short[] table = ShortTable.table;
            // Here the mask uses twice the key plus the position and is added, not subtracted,
            // before decoding.
            secondChars[i] = kindOf.decodeValue((table[i % table.length] ^ (nextInt + nextInt + i)) + encodedValue);
            i++;
        }
        sb.append(new String(secondChars, 0, i));
        return sb.toString();
    }
}
