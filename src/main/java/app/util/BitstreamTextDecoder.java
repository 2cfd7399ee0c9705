/*
 * Decodes an array of six-bit elements into text according to a mode number. For modes 2 and 3,
 * decode reads a leading field plus two numbers from fixed bit positions (getBit and getInt) and
 * inserts them into text produced by decodeText; modes 4 and 5 produce text only. decodeText walks
 * the elements through SYMBOL_TABLES, where an entry either yields a character or changes the
 * active table. Every decoding path depends on SYMBOL_TABLES, which the static initializer fills
 * once at class load.
 */
package app.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class BitstreamTextDecoder {
    /**
     * Marker characters that a table entry can hold; decodeText acts on them instead of appending
     * them, and strips any trailing PADDING_MARK from its result.
     */
    public static final char ESCAPE_MARK = '\ufffa';
    public static final char FIELD_MODE_3 = '\ufff6';
    public static final char NUMERIC_BLOCK_MARK = '\ufffb';
    public static final char END_MODE = '\ufff9';
    public static final char RESET_TABLE = '\ufff7';
    public static final char SWITCH_TABLE_1 = '\ufff8';
    public static final char PADDING_MARK = '\ufffc';
    /**
     * decodeText has no case for these separators, so a table entry holding one is appended as
     * ordinary text.
     */
    public static final char SEPARATOR_A = '\u001c';
    public static final char SEPARATOR_B = '\u001d';
    public static final char SEPARATOR_C = '\u001e';
    public static final char TABLE_SELECT_4 = '\ufff4';
    public static final char TABLE_SELECT_3 = '\ufff3';
    public static final char TABLE_SELECT_2 = '\ufff2';
    public static final char FIELD_MODE_2 = '\ufff5';
    public static final char TABLE_SELECT_1 = '\ufff1';
    public static final char TABLE_SELECT_0 = '\ufff0';
    /**
     * Indexed first by table number, which TABLE_SELECT_n sets to n (0 to 4), then by element
     * value; a table shorter than an element value it is looked up with makes charAt throw.
     */
    public static final String[] SYMBOL_TABLES;

    static {
        String table0 = StringDecoder.decode("u.02468:<>@BDFHJLNPRTVXZ\\^`\u1fd1$&(\u1fd6,\u1fd902468:<>@BDFHJLNPRTVXZ\\^`\u1fe8\u1fea\u1fec\u1fee\u1ff3",
                (short) (KeySeed.getKey() ^ 0xffffb3d6));
        String table1 = StringShifter.decode("",
                (short) (KeySeed.getKey() ^ 0xffffe8c0));
        short key = (short) (KeyProviderE.getKey() ^ 0x1aae);
        int[] codes = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            int value = category.encodeValue(nextChar);
            short[] keyTable = KeyTable.values;
            // Because + binds tighter than ^, the subtracted offset is keyTable[i % length] XOR
            // (key + i), so it changes with each position.
            codes[i] = category.decodeValue(value - (keyTable[i % keyTable.length] ^ key + i));
            i++;
        }
        SYMBOL_TABLES = new String[]{table0, table1, new String(codes, 0, i),
                StringMask.decode("",
                        (short) (KeyProviderE.getKey() ^ 0x4c09)),
                StringDecoder.decodeSecondary("",
                        (short) (KeyBias.getKey() ^ 0x32e0)),
                KeyedStringDecoder.decode("",
                        (short) (KeyMask.getKey() ^ 0xffffce7a), (short) (KeyMask.getKey() ^ 0xffffd4db))};
    }

    /**
     * Modes other than 2 to 5 fall through every branch and return empty text.
     */
    public static DecodedResult decode(byte[] bArr, int i) {
        String substring;
        StringBuilder sb = new StringBuilder(144);
        if (i == 2 || i == 3) {
            if (i == 2) {
                int numericCode = getNumericCode(bArr);
                int codeLength = getNumericCodeLength(bArr);
                // codeLength, read from the bits, decides how many pattern characters
                // DecimalFormat gets; a value longer than the pattern makes substring throw
                // StringIndexOutOfBoundsException.
                String pattern = StringMask.decodeSecondary("", (short) (KeyMask.getKey() ^ 0xfffffdbe)).substring(0, codeLength);
                substring = new DecimalFormat(pattern).format(numericCode);
            } else {
                substring = decodeSymbols(bArr);
            }
            short key = (short) (KeyOffset.getKey() ^ 0xffff92e3);
            short step = (short) (KeyOffset.getKey() ^ 0xffffae3c);
            int[] codes = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i2 = 0;
            while (charCursor.hasNext()) {
                int nextChar = charCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(nextChar);
                int value = category.encodeValue(nextChar);
                short[] keyTable = KeyTable.values;
                // ^ binds looser than +, so the offset is the keyTable entry XOR (2*key +
                // i2*step), and it is added to the code point, not subtracted.
                codes[i2] = category.decodeValue((keyTable[i2 % keyTable.length] ^ key + key + i2 * step) + value);
                i2++;
            }
            NumberFormat format = new DecimalFormat(new String(codes, 0, i2));
            String primary = format.format(getPrimaryField(bArr));
            String secondary = format.format(getSecondaryField(bArr));
            // Covers elements 10 through 93, 84 in all; sb is still empty, so text below is
            // exactly this decoded text.
            sb.append(decodeText(bArr, 10, 84));
            String text = sb.toString();
            short prefixKey = (short) (KeyProviderE.getKey() ^ 0x301);
            int[] prefixCodes = new int["".length()];
            CharCursor prefixCursor = new CharCursor("");
            int i3 = 0;
            while (prefixCursor.hasNext()) {
                int nextChar = prefixCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(nextChar);
                prefixCodes[i3] = category.decodeValue((prefixKey ^ i3) + category.encodeValue(nextChar));
                i3++;
            }
            // the fields go after the first 9 characters when the text starts with the expected prefix
            if (text.startsWith(new String(prefixCodes, 0, i3))) {
                sb.insert(9, substring + "" + primary + "" + secondary + "");
            } else {
                sb.insert(0, substring + "" + primary + "" + secondary + "");
            }
        } else if (i == 4) {
            // Mode 4 reads elements 1 to 93 and mode 5 reads elements 1 to 77, with no leading
            // fields.
            sb.append(decodeText(bArr, 1, 93));
        } else if (i == 5) {
            sb.append(decodeText(bArr, 1, 77));
        }
        // The result keeps the raw array and the mode as a decimal string.
        return new DecodedResult(bArr, sb.toString(), null, String.valueOf(i));
    }

    /**
     * bit is 1-based and each byte carries six bits, most significant first in its low six: bit 1
     * is mask 0x20 of byte 0; bit 8 is index 7, so byte 1, mask 0x10. A bit past the array end
     * throws ArrayIndexOutOfBoundsException.
     */
    public static int getBit(int bit, byte[] bArr) {
        int index = bit - 1;
        byte b = bArr[index / 6];
        if (((1 << (5 - index % 6)) & b) == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Bits are assembled most significant first, so the bit at bArr2[0] carries weight 2^(n-1):
     * for positions {3, 1} with bit 3 set and bit 1 clear, the sum is 1<<1 + 0<<0 = 2. An empty
     * list throws instead of returning 0.
     */
    public static int getInt(byte[] bArr, byte[] bArr2) {
        if (bArr2.length == 0) {
            throw new IllegalArgumentException();
        }
        int i = 0;
        for (int i2 = 0; i2 < bArr2.length; i2++) {
            i += getBit(bArr2[i2], bArr) << (bArr2.length - i2) - 1;
        }
        return i;
    }

    /**
     * Each field reader passes its own list of bit positions to getInt.
     */
    public static int getPrimaryField(byte[] bArr) {
        return getInt(bArr, new byte[]{});
    }

    public static int getSecondaryField(byte[] bArr) {
        return getInt(bArr, new byte[]{});
    }

    public static int getNumericCodeLength(byte[] bArr) {
        return getInt(bArr, new byte[]{});
    }

    public static int getNumericCode(byte[] bArr) {
        return getInt(bArr,
                new byte[]{});
    }

    /**
     * Each of the six getInt results indexes table 0; a result at or past that table's length
     * makes charAt throw.
     */
    public static String decodeSymbols(byte[] bArr) {
        char[] cArr = new char[6];
        String[] tables = SYMBOL_TABLES;
        cArr[0] = tables[0].charAt(getInt(bArr, new byte[]{}));
        cArr[1] = tables[0].charAt(getInt(bArr, new byte[]{}));
        cArr[2] = tables[0].charAt(getInt(bArr, new byte[]{}));
        cArr[3] = tables[0].charAt(getInt(bArr, new byte[]{}));
        cArr[4] = tables[0].charAt(getInt(bArr, new byte[]{}));
        cArr[5] = tables[0].charAt(getInt(bArr, new byte[]{}));
        return String.valueOf(cArr);
    }

    /**
     * table is the active table, savedTable the one to return to, and shiftCount the characters
     * left before returning. A select marker sets the count to 1 and the loop end lowers it, so
     * only the next element uses the new table; once the count reaches 0, table reverts. A count
     * of -1 or below means no return is pending, so the table stays latched.
     */
    public static String decodeText(byte[] bArr, int start, int length) {
        StringBuilder sb = new StringBuilder();
        int pos = start;
        int table = 0;
        int savedTable = 0;
        int shiftCount = -1;
        while (pos < start + length) {
            // A negative byte makes charAt throw, so every element must lie between 0 and the
            // table length minus one.
            char charAt = SYMBOL_TABLES[table].charAt(bArr[pos]);
            // shift and latch markers select the symbol table for the following characters
            switch (charAt) {
                case TABLE_SELECT_0:
                case TABLE_SELECT_1:
                case TABLE_SELECT_2:
                case TABLE_SELECT_3:
                case TABLE_SELECT_4:
                    savedTable = table;
                    table = charAt - TABLE_SELECT_0;
                    shiftCount = 1;
                    break;
                // FIELD_MODE_2 and FIELD_MODE_3 read the next 2 or 3 elements from table 0, then
                // return to the table that was active.
                case FIELD_MODE_2:
                    shiftCount = 2;
                    savedTable = table;
                    table = 0;
                    break;
                case FIELD_MODE_3:
                    shiftCount = 3;
                    savedTable = table;
                    table = 0;
                    break;
                // RESET_TABLE latches table 0. END_MODE only cancels a pending return, so right
                // after a select marker it keeps the shifted table in use.
                case RESET_TABLE:
                    table = 0;
                    // falls through
                case END_MODE:
                    shiftCount = -1;
                    break;
                case SWITCH_TABLE_1:
                    shiftCount = -1;
                    table = 1;
                    break;
                case NUMERIC_BLOCK_MARK: {
                    pos++;
                    // The next five elements are base-64 digits: for 1,0,0,0,2 this gives 1<<24 +
                    // 2 = 16777218. pos += 4 here and pos++ at the loop end step past all five.
                    int number = (bArr[pos] << 24) + (bArr[pos + 1] << 18) + (bArr[pos + 2] << 12) + (bArr[pos + 3] << 6) + bArr[pos + 4];
                    pos += 4;
                    short key = (short) (KeyProviderA.getKey() ^ 0xffffd069);
                    int[] codes = new int["".length()];
                    CharCursor charCursor = new CharCursor("");
                    int i = 0;
                    while (charCursor.hasNext()) {
                        int nextChar = charCursor.nextChar();
                        Utf8Category category = Utf8Category.kindOf(nextChar);
                        codes[i] = category.decodeValue(category.encodeValue(nextChar) - (key + key + key + i));
                        i++;
                    }
                    sb.append(new DecimalFormat(new String(codes, 0, i)).format(number));
                    break;
                }
                default:
                    sb.append(charAt);
                    break;
            }
            // The restore comes before the decrement, so the character just handled was the last
            // one in the shifted table.
            if (shiftCount == 0) {
                table = savedTable;
            }
            shiftCount--;
            pos++;
        }
        // Only trailing PADDING_MARK characters are removed; any inside the text stay.
        while (sb.length() > 0 && sb.charAt(sb.length() - 1) == PADDING_MARK) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }
}
