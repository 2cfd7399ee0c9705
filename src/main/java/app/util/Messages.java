package app.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * This class provides a unified use of i18n messages. Use Messages.get method family to get messages from the
 * resource bundle named after this class, formatted with the MessageFormat class.
 */
public class Messages
{
    public static final String key1;
    public static final String key2;
    public static final String key3;

    public static final String key4;
    public static final String key5;
    public static final String key6;

    public static final String key7;
    public static final String key8;
    public static final String key9;
    public static final String key10;
    public static final String key11;

    /**
     * Get i18n message with no parameter.
     * @param key key to use a message.
     * @return I18n string with substituted parameters.
     */
    public static String get(String key)
    {
        return format(key, null);
    }

    /**
     * Get i18n message with one parameter.
     * @param key key to use a message.
     * @param param parameter to be substituted.
     * @return I18n string with substituted parameters.
     */
    public static String get(String key, Object param)
    {
        return format(key, new Object[] { param });
    }

    /**
     * Get i18n message with two parameters.
     * @param key key to use a message.
     * @param param1 parameter to be substituted.
     * @param param2 parameter to be substituted.
     * @return I18n string with substituted parameters.
     */
    public static String get(String key, Object param1, Object param2)
    {
        return format(key, new Object[] { param1, param2 });
    }

    /**
     * Get i18n message with three parameters.
     * @param key key to use a message.
     * @param param1 parameter to be substituted.
     * @param param2 parameter to be substituted.
     * @param param3 parameter to be substituted.
     * @return I18n string with substituted parameters.
     */
    public static String get(String key, Object param1, Object param2, Object param3)
    {
        return format(key, new Object[] { param1, param2, param3});
    }

    /**
     * Get i18n message with the given parameters.
     * @param key key to use a message.
     * @param params parameters to be substituted.
     * @return I18n string with substituted parameters.
     */
    public static String format(String key, Object[] params)
    {
        String pattern = ResourceBundle.getBundle(Messages.class.getName()).getString(key);
        return MessageFormat.format(pattern, params);
    }

    /** Get i18n message with one parameter, as {@link #get(String, Object)}. */
    public static String format(String key, Object param)
    {
        return get(key, param);
    }

    /** Get i18n message with three parameters, as {@link #get(String, Object, Object, Object)}. */
    public static String format(String key, Object param1, Object param2, Object param3)
    {
        return get(key, param1, param2, param3);
    }

    /** Get i18n message with one parameter, as {@link #get(String, Object)}: the binding layer's name. */
    public static String concat(String key, Object param)
    {
        return get(key, param);
    }

    /** Get i18n message with no parameter, as {@link #get(String)}. */
    public static String localize(String key)
    {
        return get(key);
    }

    static
    {
        // Each constant is decoded one code point at a time.
        {
            short seed = (short) (SeedSource.value() ^ (0x4e78f7bb ^ 0x2a8b1c4a ^ 0x9b0c6e69));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext())
            {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[index] = codec.encode(codec.decode(codePoint) - (seed + seed + index));
                index++;
            }
            key1 = new String(codes, 0, index);
        }

        {
            int mask = BaseSeed.value() ^ (0x4f07a98c ^ 0x3721de04);
            short seed = (short) (SeededRandom.nextInt() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext())
            {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[index] = codec.encode(seed + seed + index + codec.decode(codePoint));
                index++;
            }
            key2 = new String(codes, 0, index);
        }

        {
            short seed = (short) (XorShiftState.seedValue() ^ (0x731ee035 ^ 0x8ce126b2));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext())
            {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int decoded = codec.decode(codePoint);
                short[] keys = XorTable.keys;
                codes[index] = codec.encode(decoded - (keys[index % keys.length] ^ seed + index));
                index++;
            }
            key3 = new String(codes, 0, index);
        }

        key4 = AppUtils.decodeString("", (short) (RandomBits.getSeed() ^ (0x532cfd25 ^ 0x5f99c086 ^ 0xcb53b08)));

        {
            int mask = SeededRandom.nextInt() ^ (0x40569e18 ^ 0xaf24c0da);
            short seed = (short) (SeedSource.value() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext())
            {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[index] = codec.encode(seed + seed + seed + index + codec.decode(codePoint));
                index++;
            }
            key5 = new String(codes, 0, index);
        }

        {
            int mask = ShortSeed.value() ^ 0x5713474;
            short seed = (short) (RandomBits.getSeed() ^ (0x10c151 ^ 0x22103c63 ^ 0x2200a1ea));
            short offset = (short) (RandomBits.getSeed() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext())
            {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[index] = codec.encode(seed + index + codec.decode(codePoint) + offset);
                index++;
            }
            key6 = new String(codes, 0, index);
        }

        {
            int mask = XorShiftState.seedValue() ^ (0x9622f77 ^ 0x56135666);
            short seed = (short) (MixSeed.value() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext())
            {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[index] = codec.encode(seed + index + codec.decode(codePoint));
                index++;
            }
            key7 = new String(codes, 0, index);
        }

        {
            int mask = MixSeed.value() ^ (0x27fd070c ^ 0xba970b3d);
            key8 = KeyedDecoder.decode("",
                    (short) (SeedSource.value() ^ (0x524dd03d ^ 0x4169b961 ^ 0xecdbaf92)), (short) (SeedSource.value() ^ mask));
        }

        {
            int mask = XorShiftState.seedValue() ^ 0xa08ed8ae;
            short seed = (short) (ShortSeed.value() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext())
            {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[index] = codec.encode((seed ^ index) + codec.decode(codePoint));
                index++;
            }
            key9 = new String(codes, 0, index);
        }

        {
            short seed = (short) (RandomBits.getSeed() ^ (0xbae325b ^ 0xbae03d5));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext())
            {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[index] = codec.encode(codec.decode(codePoint) - (seed + seed + seed + index));
                index++;
            }
            key10 = new String(codes, 0, index);
        }

        {
            short seed = (short) (SeededRandom.nextInt() ^ (0x1f25a003 ^ 0xe0da7707));
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext())
            {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[index] = codec.encode(codec.decode(codePoint) - (seed + index));
                index++;
            }
            key11 = new String(codes, 0, index);
        }
    }
}
