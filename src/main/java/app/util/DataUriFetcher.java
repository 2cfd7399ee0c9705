/*
 * Turns a string of the form header,payload into an InputStream over the base64-decoded payload.
 * The string must start with a required prefix and contain a comma, and the header before the
 * first comma must end with a required suffix. Each failed check throws an
 * IllegalArgumentException with its own message. The decoded bytes are held fully in memory, and
 * writeData only closes the stream.
 */
package app.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DataUriFetcher implements DataFetcher<InputStream> {
    public final DataHolder source;

    public DataUriFetcher(DataHolder source) {
        this.source = source;
    }

    @Override
    public InputStream fetchData(String encoded) {
        short prefixKey = (short) (KeySeed.nextKey() ^ 0x39b4);
        int[] prefixCodePoints = new int["".length()];
        CodePointIterator prefixIterator = new CodePointIterator("");
        int prefixIndex = 0;
        while (prefixIterator.hasNext()) {
            int codePoint = prefixIterator.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // The prefix is built by adding (prefixKey ^ position) to each code point of a
            // template string.
            prefixCodePoints[prefixIndex] = mapper.fromValue((prefixKey ^ prefixIndex) + mapper.toValue(codePoint));
            prefixIndex++;
        }
        if (encoded.startsWith(new String(prefixCodePoints, 0, prefixIndex))) {
            // 44 is the char code of ','. The first comma splits the string, so any later commas
            // stay in the payload.
            int commaIndex = encoded.indexOf(44);
            if (commaIndex == -1) {
                // Thrown when the prefix matched but the string contains no comma at all.
                throw new IllegalArgumentException(StringDecoderC.decodeWithKeysC("", (short) (KeyProviderE.nextKey() ^ 0x3dc3), (short) (KeyProviderE.nextKey() ^ 0x5b24)));
            } else {
                String header = encoded.substring(0, commaIndex);
                short suffixKey = (short) (KeySeed.nextKey() ^ 0x424a);
                int[] suffixCodePoints = new int["".length()];
                CodePointIterator suffixIterator = new CodePointIterator("");
                int suffixIndex = 0;
                while (suffixIterator.hasNext()) {
                    int codePoint = suffixIterator.next();
                    CharCodec mapper = CharCodec.of(codePoint);
                    // The suffix template's code points are shifted down by three times suffixKey
                    // plus their position.
                    suffixCodePoints[suffixIndex] = mapper.fromValue(mapper.toValue(codePoint) - (suffixKey + suffixKey + suffixKey + suffixIndex));
                    suffixIndex++;
                }
                if (header.endsWith(new String(suffixCodePoints, 0, suffixIndex))) {
                    String payload = encoded.substring(commaIndex + 1);
                    // Flag 0 is Base64.DEFAULT. Example: if the header checks pass for "h,QUJD",
                    // the payload "QUJD" decodes to bytes 65 66 67. Malformed base64 makes
                    // Base64.decode throw IllegalArgumentException.
                    byte[] bytes = Base64.decode(payload, 0);
                    return new ByteArrayInputStream(bytes);
                } else {
                    short key = (short) (ShiftKeySeed.nextKey() ^ 0xffffe34b);
                    int[] codePoints = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharCodec mapper = CharCodec.of(codePoint);
                        codePoints[index] = mapper.fromValue(mapper.toValue(codePoint) - (key + index));
                        index++;
                    }
                    // Reached when the header before the comma lacks the required suffix.
                    throw new IllegalArgumentException(new String(codePoints, 0, index));
                }
            }
        } else {
            short key = (short) (MaskKeySeed.nextKey() ^ 0xfffff3b2);
            short offset = (short) (MaskKeySeed.nextKey() ^ 0xffffb420);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec mapper = CharCodec.of(codePoint);
                codePoints[index] = mapper.fromValue(key + index + mapper.toValue(codePoint) - offset);
                index++;
            }
            // Reached when the input does not start with the required prefix, before any comma
            // search.
            throw new IllegalArgumentException(new String(codePoints, 0, index));
        }
    }

    @Override
    public void writeData(InputStream data) throws IOException {
        // Only closes the stream it is given. Nothing is written.
        data.close();
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
