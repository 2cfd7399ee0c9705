/*
 * Returns localized text for a key from a resource bundle whose base name is decoded on every
 * call, keeping the loaded bundle and its locale in fields between calls. When parameters are
 * given the text goes through MessageFormat, and if that fails the unformatted text is returned
 * behind a prefix read from the bundle and a decoded separator.
 */
package app.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MessageBundle implements MessageSource {
    public static final String bundleName;
    public Locale locale = null;
    public ResourceBundle bundle = null;

    static {
        bundleName = LegacyUtils.decodeStringOffset("", (short) (XorShiftState.seedValue() ^ (0x7a055193 ^ 0x351a201c ^ 0xb0e08db8)));
    }

    @Override
    public String getMessage(Locale locale, String key, Object[] params) throws MissingResourceException {
        short offset = (short) (MersenneTwister.getSeedInt() ^ -28028);
        short extra = (short) (MersenneTwister.getSeedInt() ^ -29286);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            int value = category.encodeValue(codePoint);
            decoded[count] = category.decodeValue(value + count + offset + extra);
            ++count;
        }
        String baseName = new String(decoded, 0, count);
        // The locale test compares references, so an equal Locale held in a different object still
        // reloads the bundle.
        if (this.bundle == null || locale != this.locale) {
            // With a null locale, a bundle already cached is reused whatever locale it was loaded
            // for; only when none is cached is the default-locale bundle loaded.
            if (locale != null) {
                this.bundle = ResourceBundle.getBundle(baseName, locale);
                this.locale = locale;
            }
            if (this.bundle == null) {
                this.bundle = ResourceBundle.getBundle(baseName);
            }
        }
        // ResourceBundle.getString throws MissingResourceException when the key is absent, so an
        // unknown key fails here before any formatting.
        String message = this.bundle.getString(key);
        if (params != null) {
            try {
                message = MessageFormat.format(message, params);
            } catch (Exception e) {
                String prefix = this.bundle.getString(AppUtils.decodeString("", (short) (XorShiftState.seedValue() ^ -41)));
                StringBuffer buffer = new StringBuffer().append(prefix);
                short mask = (short) (XorShiftState.seedValue() ^ -20829);
                short step = (short) (XorShiftState.seedValue() ^ -26387);
                int[] separator = new int["".length()];
                CodePointReader separatorReader = new CodePointReader("");
                int index = 0;
                while (separatorReader.hasNext()) {
                    int point = separatorReader.nextChar();
                    Utf8Category kind = Utf8Category.kindOf(point);
                    int raw = kind.encodeValue(point);
                    short[] table = KeyTable.table;
                    separator[index] = kind.decodeValue((table[index % table.length] ^ mask + mask + index * step) + raw);
                    ++index;
                }
                message = buffer.append(new String(separator, 0, index)).append(this.bundle.getString(key)).toString();
            }
        }
        if (message == null) {
            String errorMessage = this.bundle.getString(ApkPathResolver.decodeXorText("", (short) (KeyProviderC.seed() ^ -4615)));
            throw new MissingResourceException(errorMessage, baseName, key);
        } else {
            return message;
        }
    }
}
