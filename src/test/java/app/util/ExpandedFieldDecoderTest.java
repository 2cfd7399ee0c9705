/*
 * Builds RSS Expanded information bit strings by hand and checks what Decoder.create picks and
 * decodes: a padded weight, a rejected length, an optional date, and a general purpose field after
 * a count. bits sets the chosen header bits, writes the four GTIN groups in 10 bits each and then
 * appends further fields, all most-significant bit first through put.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.oned.rss.expanded.decoders.AbstractExpandedDecoder;

import org.junit.Test;

/** RSS Expanded information bits are decoded by the decoder their encodation method picks. */
public class ExpandedFieldDecoderTest {

    private static final int[] GTIN_GROUPS = {123, 456, 789, 12};

    /** Header bits, then the GTIN groups from {@code gtinAt}, then {@code fields} as (value, width) pairs. */
    private static BitArray bits(int size, int[] headerBits, int gtinAt, int... fields) {
        BitArray bits = new BitArray(size);
        for (int bit : headerBits) {
            bits.set(bit);
        }
        // The four 10-bit groups take 40 bits, so with gtinAt 5 the first extra field begins at
        // 45, and a 15-bit weight then ends at exactly 60.
        int pos = put(bits, gtinAt, 10, GTIN_GROUPS);
        for (int i = 0; i < fields.length; i += 2) {
            pos = put(bits, pos, fields[i + 1], fields[i]);
        }
        return bits;
    }

    private static int put(BitArray bits, int pos, int width, int... values) {
        for (int value : values) {
            for (int i = 0; i < width; i++) {
                // Takes bit width-1-i of value, so for example value 3 in width 2 sets both pos
                // and pos+1.
                if ((value >> (width - 1 - i) & 1) != 0) {
                    bits.set(pos + i);
                }
            }
            pos += width;
        }
        return pos;
    }

    @Test
    public void weightBelowAndAboveTenThousandIsPadded() throws Exception {
        Decoder light = Decoder.create(bits(60, new int[] {2, 4}, 5, 1234, 15));
        assertTrue(light instanceof NumberSuffixWriter);
        assertEquals("(01)91234567890121001234", light.decode());
        assertEquals("(01)91234567890121000005", Decoder.create(bits(60, new int[] {2, 4}, 5, 10005, 15)).decode());
    }

    @Test(expected = FormatException.class)
    public void wrongSizeIsRefused() throws Exception {
        // Same content as the 60-bit case but one bit longer, which the decoder treats as a format
        // error.
        Decoder.create(bits(61, new int[] {2, 4}, 5, 1234, 15)).decode();
    }

    @Test
    public void dateIsWrittenAsYearMonthDayAndMissingDateIsLeftOut() throws Exception {
        // method 0111000 (56): weight 20 bits, date (year 12 * 12 + month 2) * 32 + day 9
        int date = ((12 * 12) + 2) * 32 + 9;
        // The date is (12*12+2)*32+9 = 4681 and prints as 120309, so the month field counts from
        // zero. In the second call, 38400 is the value the decoder drops, which leaves the weight
        // last.
        assertTrue(Decoder.create(bits(84, new int[] {2, 3, 4}, 8, 345, 20, date, 16)).decode()
                .endsWith("000345()120309"));
        assertTrue(Decoder.create(bits(84, new int[] {2, 3, 4}, 8, 345, 20, 38400, 16)).decode()
                .endsWith("000345"));
    }

    @Test
    public void generalPurposeFieldFollowsTheCount() throws Exception {
        // method 01100 (392x): last digit 2 bits, then a numeric pair "12" and "34" (value + 8, 7 bits each)
        BitArray information = bits(64, new int[] {2, 3}, 8, 3, 2, 21, 7, 45, 7);
        com.google.zxing.common.BitArray library = new com.google.zxing.common.BitArray(64);
        for (int i = 0; i < 64; i++) {
            if (information.get(i)) {
                library.set(i);
            }
        }
        String expected = AbstractExpandedDecoder.createDecoder(library).parseInformation().replace("(392", "");
        assertEquals(expected, Decoder.create(information).decode());
        assertTrue(expected.endsWith("3)1234"));
    }
}
