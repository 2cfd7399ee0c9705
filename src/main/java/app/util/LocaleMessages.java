/*
 * Looks up localized messages from three ResourceBundles held in static fields, so every instance
 * and caller shares them. loadBundles resolves the bundle names at run time and loads them for the
 * current static locale. getString uses findBundle to map a selector key onto one bundle and
 * reloads once when none is found. It then builds the text from the message key, a separator and
 * the bundle value, optionally run through MessageFormat. setLocale takes effect only at the next
 * loadBundles call.
 */
package app.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Wrapper class to get locale based messages from three resource bundles.
 */
public class LocaleMessages {
    /**
     * Read only by loadBundles; when it is null, the JVM default locale is used.
     */
    public static Locale locale;
    /**
     * All three stay null until loadBundles runs; findBundle can then return null, which makes
     * getString load them.
     */
    public static ResourceBundle fallbackBundle;
    public static ResourceBundle secondaryBundle;
    public static ResourceBundle primaryBundle;
    public static final String DECODED_TEXT;
    public static final String DECODED_LABEL;
    public static final String DECODED_NAME;

    static {
        // Each of the three constants is computed at class initialisation: its loop walks the code
        // points of a source text and maps each one through GlyphMapper with an offset built from
        // seeds and the position, so the result depends on the seed values read at that moment.
        short textBase = (short) (StartupSeed.getSeed() ^ 0xffffe6e7);
        short textOffset = (short) (StartupSeed.getSeed() ^ 0xfffff0c9);
        int[] textCodes = new int[""
                .length()];
        CodePointIterator textIt = new CodePointIterator("");
        int textLength = 0;
        while (textIt.hasNext()) {
            int codePoint = textIt.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            textCodes[textLength] = mapper.fromValue(textBase + textLength + mapper.toValue(codePoint) - textOffset);
            textLength++;
        }
        DECODED_TEXT = new String(textCodes, 0, textLength);

        short labelBase = (short) (RandomBits.getSeed() ^ 0xffffc88e);
        short labelOffset = (short) (RandomBits.getSeed() ^ 0xffffc633);
        int[] labelCodes = new int["".length()];
        CodePointIterator labelIt = new CodePointIterator("");
        int labelLength = 0;
        while (labelIt.hasNext()) {
            int codePoint = labelIt.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            labelCodes[labelLength] = mapper.fromValue(mapper.toValue(codePoint) - (labelBase + labelLength) - labelOffset);
            labelLength++;
        }
        DECODED_LABEL = new String(labelCodes, 0, labelLength);

        short nameBase = (short) (RandomBits.getSeed() ^ 0xffffc713);
        short nameFactor = (short) (RandomBits.getSeed() ^ 0xffffc441);
        int[] nameCodes = new int["".length()];
        CodePointIterator nameIt = new CodePointIterator("");
        int nameLength = 0;
        while (nameIt.hasNext()) {
            int codePoint = nameIt.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            // This variant also mixes in KeyTable.KEYS, cycling through that table by position
            // modulo its length.
            nameCodes[nameLength] = mapper.fromValue(value - (keys[nameLength % keys.length] ^ nameLength * nameFactor + nameBase));
            nameLength++;
        }
        DECODED_NAME = new String(nameCodes, 0, nameLength);
    }

    /**
     * Constructor of LocaleMessages
     * */
    public LocaleMessages() {
        // Overwrites the shared static locale each time an instance is made; bundles already
        // loaded are not reloaded.
        locale = Locale.getDefault();
    }

    /**
     * @param loc the Locale to use for the messages.
     * */
    public static void setLocale(Locale loc) {
        locale = loc;
    }

    /**
     * Load the bundles for the current locale, or the default one if none is set.
     * */
    public static void loadBundles() {
        // The locale is read once here, while the three bundle names are resolved anew on every
        // call.
        Locale loc = locale;

        String primaryName = AppUtils.decodeString("",
                (short) (AppSeedSource.getSeed() ^ 0xffffbdcd),
                (short) (AppSeedSource.getSeed() ^ 0xffffe74f));
        String secondaryName = TableDecoder.decodeWithKeyTable("",
                (short) (SeededRandom.nextInt() ^ 0xffff9eca));
        String fallbackName = CryptoUtils.decodeWithKey("",
                (short) (RandomBits.getSeed() ^ 0xffffe68c),
                (short) (RandomBits.getSeed() ^ 0xffffc6de));
        // Fallback is loaded first; ResourceBundle.getBundle throws MissingResourceException when
        // a bundle cannot be found, so a later failure leaves fallback already replaced while the
        // other bundles keep their previous values.
        if (loc != null) {
          fallbackBundle = ResourceBundle.getBundle(fallbackName, loc);
          secondaryBundle = ResourceBundle.getBundle(secondaryName, locale);
          primaryBundle = ResourceBundle.getBundle(primaryName, locale);
        }
        else {
          // Without a locale, getBundle resolves against the JVM default locale.
          fallbackBundle = ResourceBundle.getBundle(fallbackName);
          secondaryBundle = ResourceBundle.getBundle(secondaryName);
          primaryBundle = ResourceBundle.getBundle(primaryName);
        }
    }

    /**
     * @param key selects the bundle to read from.
     * @param defaultValue the message key inside the bundle.
     * @param msgParams optional parameters for MessageFormat.
     * */
    public static String getString(String key, String defaultValue, Object[] msgParams) throws MissingResourceException
    {
        // A null result means either the key matched none of the three selector keys or the
        // matching bundle is not loaded yet.
        ResourceBundle loopUp = findBundle(key);
        if (loopUp == null) {
            // Reload the bundles and try once more before giving up.
            loadBundles();
            loopUp = findBundle(key);

            // After one reload, a bundle that is still missing is reported with the selector key
            // appended to a computed prefix and with defaultValue as the resource key.
            if (loopUp == null) {
              StringBuffer messageKey = new StringBuffer();
              short prefixSeed = (short) (XorShiftState.seedValue() ^ 0x3d06);
              int[] prefixCodes = new int["".length()];
              CodePointIterator prefixIt = new CodePointIterator("");
              int prefixLength = 0;
              while (prefixIt.hasNext()) {
                  int codePoint = prefixIt.next();
                  GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                  prefixCodes[prefixLength] = mapper.fromValue(mapper.toValue(codePoint) - (prefixSeed ^ prefixLength));
                  prefixLength++;
              }
              messageKey.append(new String(prefixCodes, 0, prefixLength));
              messageKey.append(key);
              throw new MissingResourceException(messageKey.toString(), null, defaultValue);
            }
        }

        try {
            // The message is defaultValue, then a computed separator, then the bundle's text for
            // defaultValue; an absent key makes getString throw MissingResourceException, which
            // the catch below handles.
            String message = new StringBuffer().append(defaultValue)
                              .append(CryptoUtils.decodeWithOffset
                                        ("", (short) (AppSeedSource.getSeed() ^ 0xffff97d7), (short) (AppSeedSource.getSeed() ^ 0xffffbca2)))
                              .append(loopUp.getString(defaultValue))
                              .toString();

            // With parameters, the whole assembled string, prefix and separator included, is
            // passed to MessageFormat.format as the pattern.
            if (msgParams != null) {
              try {
                message = MessageFormat.format(message, msgParams);
              } catch(Exception mfe) {
                // Formatting failed: build the message from an alternate prefix key instead.
                short altSeed = (short) (XorShiftState.seedValue() ^ 0x32d);
                short altOffset = (short) (XorShiftState.seedValue() ^ 0x72a4);
                int[] altCodes = new int["".length()];
                CodePointIterator altIt = new CodePointIterator("");
                int altLength = 0;
                while (altIt.hasNext()) {
                    int codePoint = altIt.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    altCodes[altLength] = mapper.fromValue(mapper.toValue(codePoint) - (altSeed + altLength) + altOffset);
                    altLength++;
                }
                String altKey = new String(altCodes, 0, altLength);
                String altPrefix = loopUp.getString(altKey);
                StringBuffer msgKeyBuf = new StringBuffer().append(altPrefix);
                String separator = ShiftDecoder.decode("", (short) (KeyProviderC.getSeed() ^ 0xffff8c07));
                message = msgKeyBuf.append(separator).append(loopUp.getString(defaultValue)).toString();
              }
            }

            if (message != null) {
                return message;
            }
            if (msgParams.length > 0) {
                StringBuffer buf = new StringBuffer(defaultValue);
                buf.append('?');
                for (int i = 0; i < msgParams.length; i++) {
                    if (i > 0) {
                        buf.append('&');
                    }
                    buf.append(String.valueOf(msgParams[i]));
                }
                return defaultValue;
            }
            return defaultValue;
        } catch (MissingResourceException mrex) {
            // Every missing key in the try block, including the alternate key, lands here; a
            // detail text is looked up in the same bundle and rethrown with defaultValue as both
            // class name and key, and that lookup can itself throw MissingResourceException.
            short detailSeed = (short) (DeviceSeedSource.getSeed() ^ 0x6df0);
            int[] detailCodes = new int["".length()];
            CodePointIterator detailIt = new CodePointIterator("");
            int detailLength = 0;
            while (detailIt.hasNext()) {
                int codePoint = detailIt.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                detailCodes[detailLength] = mapper.fromValue(detailSeed + detailSeed + detailLength + mapper.toValue(codePoint));
                detailLength++;
            }
            String detail = loopUp.getString(new String(detailCodes, 0, detailLength));
            throw new MissingResourceException(defaultValue, detail, defaultValue);
        }
    }

    /**
     * Returns the bundle whose decoded key matches the given key, or null if none does.
     */
    public static ResourceBundle findBundle(String key) {
        // Compares the key against three computed selector keys in a fixed order (fallback,
        // primary, secondary) and returns the first bundle whose key matches; each comparison
        // tries reference equality of interned strings before equals.
        short fallbackSeed = (short) (XorShiftState.seedValue() ^ 0x6ff1);
        int[] fallbackCodes = new int["".length()];
        CodePointIterator fallbackIt = new CodePointIterator("");
        int fallbackLength = 0;
        while (fallbackIt.hasNext()) {
            int codePoint = fallbackIt.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            fallbackCodes[fallbackLength] = mapper.fromValue(value - (keys[fallbackLength % keys.length] ^ fallbackSeed + fallbackLength));
            fallbackLength++;
        }
        String fallbackKey = new String(fallbackCodes, 0, fallbackLength);
        String internedKey = CryptoUtils.internString(key);
        String internedFallback = CryptoUtils.internString(fallbackKey);
        if (internedKey == internedFallback || internedKey.equals(internedFallback)) {
            return fallbackBundle;
        }

        short primarySeed = (short) (SeededRandom.nextInt() ^ 0xffffa2c3);
        int[] primaryCodes = new int[""
                .length()];
        CodePointIterator primaryIt = new CodePointIterator("");
        int primaryLength = 0;
        while (primaryIt.hasNext()) {
            int codePoint = primaryIt.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            primaryCodes[primaryLength] = mapper.fromValue((keys[primaryLength % keys.length] ^ primarySeed + primarySeed + primaryLength) + value);
            primaryLength++;
        }
        String primaryKey = new String(primaryCodes, 0, primaryLength);
        String keyForPrimary = CryptoUtils.internString(internedKey);
        String internedPrimary = CryptoUtils.internString(primaryKey);
        if (keyForPrimary == internedPrimary || keyForPrimary.equals(internedPrimary)) {
            return primaryBundle;
        }

        short secondarySeed = (short) (DeviceSeedSource.getSeed() ^ 0x2870);
        int[] secondaryCodes = new int[""
                .length()];
        CodePointIterator secondaryIt = new CodePointIterator("");
        int secondaryLength = 0;
        while (secondaryIt.hasNext()) {
            int codePoint = secondaryIt.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            secondaryCodes[secondaryLength] = mapper.fromValue(secondarySeed + secondarySeed + secondarySeed + secondaryLength + mapper.toValue(codePoint));
            secondaryLength++;
        }
        String secondaryKey = new String(secondaryCodes, 0, secondaryLength);
        String keyForSecondary = CryptoUtils.internString(keyForPrimary);
        String internedSecondary = CryptoUtils.internString(secondaryKey);
        if (keyForSecondary == internedSecondary || keyForSecondary.equals(internedSecondary)) {
            return secondaryBundle;
        }

        // No match returns null, which getString treats as a reason to reload and retry once.
        return null;
    }
}
