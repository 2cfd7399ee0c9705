/*
 * Looks up a message key in a resource bundle, using the given locale or the default one. When
 * arguments are given, the text is formatted with MessageFormat. If formatting throws, the result
 * joins another bundle entry, text built code point by code point, and the unformatted entry. A
 * missing key is reported as a new MissingResourceException.
 */
package app.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class LocalizedMessages {

    public static String getLocalizedMessage(Locale locale, String message, Object[] bundle)
        throws MissingResourceException
    {
        String localizedMessage;
        ResourceBundle resources;
        String bundleName = StringDecoder.decode("",
            (short) (SeedProvider.seedValue() ^ 0xfffffad8));
        // With a null locale, getBundle without a locale argument falls back to the default
        // locale.
        if (locale != null) {
            resources = ResourceBundle.getBundle(bundleName, locale);
        } else {
            resources = ResourceBundle.getBundle(bundleName);
        }
        try {
            // getString throws MissingResourceException for an absent key, which the catch below
            // handles.
            localizedMessage = resources.getString(message);
            if (bundle != null) {
                try {
                    // The arguments fill the {0}, {1} and later placeholders in the looked-up
                    // pattern.
                    localizedMessage = MessageFormat.format(localizedMessage, bundle);
                } catch (Exception exception) {
                    String prefixKey = PairKeyDecoder.decode("",
                        (short) (RandomBits.getSeed() ^ 0x4a0b),
                        (short) (RandomBits.getSeed() ^ 0x65b6));
                    StringBuffer buffer = new StringBuffer().append(resources.getString(prefixKey));
                    short mask = (short) (KeyProviderC.getSeed() ^ 0xffffe708);
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.forChar(codePoint);
                        // Each code point is mapped through its own CharCodec, offset by mask plus
                        // its position in the string.
                        codePoints[count] = codec.fromIndex(mask + count + codec.toIndex(codePoint));
                        count++;
                    }
                    String decoded = new String(codePoints, 0, count);
                    // The unformatted pattern is looked up again and appended in place of the
                    // formatted text.
                    localizedMessage = buffer.append(decoded).append(resources.getString(message)).toString();
                }
            }
            if (localizedMessage == null) {
                localizedMessage = message;
                if (bundle.length > 0) {
                    // The query form built here is not used; the plain key is returned.
                    StringBuffer sb = new StringBuffer(message);
                    sb.append('?');
                    for (int i = 0; i < bundle.length; i++) {
                        if (i > 0) {
                            sb.append('&');
                        }
                        sb.append(String.valueOf(bundle[i]));
                    }
                }
            }
        } catch (MissingResourceException e) {
            String errorKey = MaskedKeyDecoder.decode("",
                (short) (KeyProviderC.getSeed() ^ 0xffffd55a),
                (short) (KeyProviderC.getSeed() ^ 0xffffb784));
            // If this key is also absent, getString throws from inside the catch block, and that
            // exception propagates instead.
            localizedMessage = resources.getString(errorKey);
            // The original key is both the message and the key of the exception, and the looked-up
            // text fills its class-name argument.
            throw new MissingResourceException(message, localizedMessage, message);
        }
        return localizedMessage;
    }

}
