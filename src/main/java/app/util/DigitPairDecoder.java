/*
 * Decodes a two-digit barcode extension from one row, starting just after the given start guard.
 * It matches two digit patterns and checks the result against a parity taken from which pattern
 * set each digit matched. It returns a ScanResult with two points and the number as metadata. The
 * counters and the buffer are reused on every call, so one instance must not decode concurrently.
 */
package app.util;

import java.util.EnumMap;
import java.util.Map;

public final class DigitPairDecoder {
    public final int[] digitWidths = new int[4];

    public final StringBuilder digitBuffer = new StringBuilder();

    public ScanResult decode(int rowNumber, BitArray row, int[] startGuard) throws FormatException {
        StringBuilder result = this.digitBuffer;
        result.setLength(0);
        int end = decodeDigits(row, startGuard, result);
        String resultString = result.toString();
        Map<HintType, Object> resultMetadata = buildResultMetadata(resultString);
        // The first point is the middle of the start guard and the second is where decoding
        // stopped, both on rowNumber.
        ResultPoint[] resultPoints = {new ResultPoint((startGuard[0] + startGuard[1]) / 2.0F, rowNumber), new ResultPoint(end, rowNumber)};
        ScanResult decodeResult = new ScanResult(resultString, null, resultPoints, CodeFormat.TWO_DIGIT_EXTENSION);
        if (resultMetadata != null)
            decodeResult.putAllMetadata(resultMetadata);
        return decodeResult;
    }

    private int decodeDigits(BitArray row, int[] startGuard, StringBuilder resultString) throws FormatException {
        int[] counters = this.digitWidths;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startGuard[1];
        int checkParity = 0;
        int maxI = 2;
        for (int i = 0; i < maxI && rowOffset < end; i++) {
            int bestMatch = OneDimReader.decodePattern(row, counters, rowOffset, OneDimReader.PATTERNS);
            // Matches 0 to 9 and 10 to 19 both give a digit by modulo 10. For example, match 13
            // gives '3' and also marks the alternate parity below.
            resultString.append((char) (48 + bestMatch % 10));
            for (int counter : counters)
                rowOffset += counter;
            if (bestMatch >= 10)
                checkParity |= 1 << 1 - i;
            if (i != maxI - 1)
                rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
        }
        if (resultString.length() != 2)
            throw FormatException.getInstance();
        // The value modulo 4 must equal the parity. For example, "34" gives 34 % 4 = 2, so it is
        // accepted only when the parity is 2.
        if (Integer.parseInt(resultString.toString()) % 4 != checkParity)
            throw FormatException.getInstance();
        return rowOffset;
    }

    public static Map<HintType, Object> buildResultMetadata(String resultString) {
        // Any result that is not exactly two characters gets no metadata.
        if (resultString.length() != 2)
            return null;
        Map<HintType, Object> result = new EnumMap<>(HintType.class);
        result.put(HintType.EXTENSION_NUMBER, Integer.valueOf(resultString));
        return result;
    }
}
