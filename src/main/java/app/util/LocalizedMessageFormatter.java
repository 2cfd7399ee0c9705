/*
 * Looks up message templates by key in a resource bundle and fills in arguments with
 * MessageFormat, caching the bundle together with the locale it was loaded for. If formatting
 * fails, the raw template is returned behind a prefix taken from the same bundle. A missing key is
 * rethrown as a new MissingResourceException built from the key. The two public constants are
 * computed once, when the class loads.
 */
package app.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class LocalizedMessageFormatter implements MessageSource {

    public static final String RESOURCE_TAG;
    public static final String RESOURCE_LABEL;

    /**
     * Cache for formatMessage: bundle is reused while the requested locale is this same Locale
     * object, and the two are replaced together.
     */
    public Locale locale = null;
    public ResourceBundle bundle = null;

    static {
        // Each constant is assembled one code point at a time. CharCodec maps the point to an
        // offset, a shift derived from the key and the position is added, and the codec maps the
        // sum back to a character.
        short tagKey = (short) (XorSeed.getSeedDirect() ^ (0x72a2590 ^ 0x2e474c71 ^ 0x296d4dda));
        int[] tagChars = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            int offset = mapper.toOffset(codePoint);
            short[] keys = KeyTable.KEYS;
            tagChars[tagLength] = mapper.fromOffset((keys[tagLength % keys.length] ^ tagKey + tagKey + tagLength) + offset);
            tagLength++;
        }
        RESOURCE_TAG = new String(tagChars, 0, tagLength);

        short labelKey = (short) (ShiftSeed.getSeedDirect() ^ (0xb887c36 ^ 0xf477c7b6));
        int[] labelChars = new int["".length()];
        CodePointReader labelReader = new CodePointReader("");
        int labelLength = 0;
        while (labelReader.hasNext()) {
            int codePoint = labelReader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            // Here the shift is three times the key plus the position, with no table lookup.
            labelChars[labelLength] = mapper.fromOffset(labelKey + labelKey + labelKey + labelLength + mapper.toOffset(codePoint));
            labelLength++;
        }
        RESOURCE_LABEL = new String(labelChars, 0, labelLength);
    }

    @Override
    public String formatMessage(Locale locale, String key, Object[] arguments)
            throws MissingResourceException {

        // The comparison is by identity, so an equal but distinct Locale still reloads the bundle.
        // A null locale keeps a bundle that is already cached; with none cached, the
        // default-locale bundle is loaded.
        if (bundle == null || locale != this.locale) {
            final String bundleName = StringDecoderC.decodeKeyed("", (short) (ShiftSeed.getSeedDirect() ^ 0xffffbba6),
                    (short) (ShiftSeed.getSeedDirect() ^ 0xfffff72c));

            if (locale != null) {
                this.bundle = ResourceBundle.getBundle(bundleName, locale);
                this.locale = locale;
            }

            if (this.bundle == null) {
                this.bundle = ResourceBundle.getBundle(bundleName);
            }
        }

        try {
            String msg = bundle.getString(key);

            if (arguments != null) {
                try {
                    // Arguments are only applied when an array is given; a null array returns the
                    // template as stored.
                    msg = MessageFormat.format(msg, arguments);
                } catch (Exception ex) {
                    // formatting failed: prefix the raw message with a text from the bundle
                    short prefixKeyShift = (short) (CipherSeed.getSeedDirect() ^ 0xffffc51f);
                    int[] prefixKeyChars = new int["".length()];
                    CodePointReader prefixKeyReader = new CodePointReader("");
                    int prefixKeyLength = 0;
                    while (prefixKeyReader.hasNext()) {
                        int codePoint = prefixKeyReader.next();
                        CharCodec mapper = CharCodec.forCodePoint(codePoint);
                        prefixKeyChars[prefixKeyLength] = mapper.fromOffset(prefixKeyShift + prefixKeyLength + mapper.toOffset(codePoint));
                        prefixKeyLength++;
                    }
                    final String prefixKey = new String(prefixKeyChars, 0, prefixKeyLength);
                    // The prefix, the separator and the unformatted template are joined; e.g. the
                    // template "{0" fails to parse, so the result is the prefix, the separator,
                    // then "{0".
                    StringBuffer buffer = new StringBuffer().append(bundle.getString(prefixKey));
                    final String separator = CryptoUtils.decodeWithKeys("", (short) (OffsetSeed.getSeedDirect() ^ 0x2341),
                            (short) (OffsetSeed.getSeedDirect() ^ 0x7d3e));
                    msg = buffer.append(separator).append(bundle.getString(key)).toString();
                }
            }

            if (msg != null)
                return msg;

        } catch (MissingResourceException ex) {
            // The replacement exception carries the key and a text read from the same bundle.
            final String message = bundle.getString(TextDecoder.decode("", (short) (KeySeed.getSeedDirect() ^ 0xffffe3ab)));

            throw new MissingResourceException(key, message, key);
        }

        // Reached only when the lookup gave null; both returns below give back the unchanged key.
        if (arguments.length > 0) {
            // builds query-like request parameters
            StringBuffer keyb = new StringBuffer(key);
            keyb.append('?');
            for (int i = 0; i < arguments.length; i++) {
                if (i > 0) {
                    keyb.append('&');
                }
                keyb.append(String.valueOf(arguments[i]));
            }
            return key;
        }

        return key;
    }
}
