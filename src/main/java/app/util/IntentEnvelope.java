/*
 * An immutable holder of seven optional values, each of which may be null. The convenience
 * constructors leave every field, or every field except the intent, null. toString renders the
 * fields as labelled lines.
 */
package app.util;

import android.content.Intent;

public final class IntentEnvelope {
    public final String title;
    public final String subtitle;
    /**
     * The constructor stores the caller's array reference, and getData returns that same array, so
     * changes to it are visible through this envelope.
     */
    public final byte[] data;
    public final Integer code;
    public final String message;
    public final String detail;
    public final Intent intent;

    public IntentEnvelope() {
        this(null, null, null, null, null, null, null);
    }

    public IntentEnvelope(Intent intent) {
        this(null, null, null, null, null, null, intent);
    }

    public IntentEnvelope(String title, String subtitle, byte[] data, Integer code, String message, String detail, Intent intent) {
        this.title = title;
        this.subtitle = subtitle;
        this.data = data;
        this.code = code;
        this.message = message;
        this.detail = detail;
        this.intent = intent;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public byte[] getData() {
        return data;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }

    public Intent getIntent() {
        return intent;
    }

    @Override
    public String toString() {
        byte[] data = this.data;
        // A null data field counts as length 0, so toString never dereferences it. Only the length
        // is printed, never the bytes.
        int dataLength = (data == null) ? 0 : data.length;
        StringBuilder builder = new StringBuilder();
        short key = (short) (XorShiftState.seedValue() ^ 0xffffa6f7);
        short key2 = (short) (XorShiftState.seedValue() ^ 0xffffdf4a);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(ch);
            chars[index] = kind.decodeValue((index * key2 ^ key) + kind.encodeValue(ch));
            index += 1;
        }
        // The subtitle line is written before the title line.
        builder.append(new String(chars, 0, index)).append(subtitle).append('\n');
        short key3 = (short) (SeedProvider.seedValue() ^ 0xffffd4af);
        short key4 = (short) (SeedProvider.seedValue() ^ 0xffff8871);
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
            int ch2 = cursor2.nextChar();
            Utf8Category kind2 = Utf8Category.kindOf(ch2);
            chars2[index2] = kind2.decodeValue(key3 + index2 + kind2.encodeValue(ch2) - key4);
            index2 += 1;
        }
        // The data length and the code share one line. A null code prints as "null".
        builder.append(new String(chars2, 0, index2)).append(title).append('\n')
                .append(ApkPathResolver.decodeTextWithKey("", (short) (SeedProvider.seedValue() ^ 0xfffff8bc), (short) (SeedProvider.seedValue() ^ 0xffffb597))).append(dataLength)
                .append(LegacyUtils.decodeStringKeyed("", (short) (AppSeedSource.getSeed() ^ 0xffff9ecb), (short) (AppSeedSource.getSeed() ^ 0xffffc3a4))).append(code).append('\n')
                .append(AppUtils.decodeStringOffset("", (short) (KeyProviderC.getSeed() ^ 0xffffb318))).append(message).append('\n');
        short key5 = (short) (SeedProvider.seedValue() ^ 0xffff8df9);
        short key6 = (short) (SeedProvider.seedValue() ^ 0xffffb100);
        int[] chars3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int index3 = 0;
        while (cursor3.hasNext()) {
            int ch3 = cursor3.nextChar();
            Utf8Category kind3 = Utf8Category.kindOf(ch3);
            chars3[index3] = kind3.decodeValue(kind3.encodeValue(ch3) - (index3 * key6 ^ key5));
            index3 += 1;
        }
        builder.append(new String(chars3, 0, index3)).append(detail).append('\n');
        short key7 = (short) (AppSeedSource.getSeed() ^ 0xfffff2b2);
        short key8 = (short) (AppSeedSource.getSeed() ^ 0xfffff6b4);
        int[] chars4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int index4 = 0;
        while (cursor4.hasNext()) {
            int ch4 = cursor4.nextChar();
            Utf8Category kind4 = Utf8Category.kindOf(ch4);
            chars4[index4] = kind4.decodeValue(kind4.encodeValue(ch4) - (key7 + index4) + key8);
            index4 += 1;
        }
        // Every line, including the last one for the intent, ends with a newline.
        builder.append(new String(chars4, 0, index4)).append(intent).append('\n');
        String str = builder.toString();
        return str;
    }
}
