/*
 * Supplies the EAN_8 format's row-middle decoding. Starting at rowEnd[1], it turns each matched L
 * pattern into an ASCII digit appended to result, skips the middle guard, and returns the bit
 * offset just past the last digit read.
 */
package app.util;

public final class BarcodeRowDecoder extends OneDimReader {
    public final int[] patternWidths = new int[4];

    // Reads four digits on each side of the middle guard pattern.
    @Override
    public int decodeRow(BitArray row, int[] rowEnd, StringBuilder result) throws FormatException {
        // Widths left over from an earlier call are cleared before any digit is matched.
        int[] counters = this.patternWidths;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int i = rowEnd[1];
        for (int c = 0; c < 4 && i < end; c++) {
            int bestMatch = OneDimReader.decodeDigit(row, counters, i, OneDimReader.L_PATTERNS);
            // Adding 48, the code of '0', turns a match index such as 7 into the character '7'.
            result.append((char) (bestMatch + 48));
            for (int counter : counters) {
                // Adding up the widths of the matched digit moves i to where the next digit
                // starts.
                i += counter;
            }
        }
        // Element [1] of the returned guard range is where the second group of digits starts.
        i = OneDimReader.findGuardPattern(row, i, true, OneDimReader.MIDDLE_PATTERN)[1];
        int i2 = 0;
        while (i2 < 4 && i < end) {
            int bestMatch2 = OneDimReader.decodeDigit(row, counters, i, OneDimReader.L_PATTERNS);
            result.append((char) (bestMatch2 + 48));
            int len = counters.length;
            int i3 = 0;
            while (i3 < len) {
                i += counters[i3];
                i3++;
            }
            i2++;
        }
        return i;
    }

    @Override
    public CodeFormat getBarcodeFormat() {
        return CodeFormat.EAN_8;
    }
}
