/*
 * Turns barcode contents into a one-row bit matrix. Subclasses supply encodeBits, which gives one
 * boolean per module. decodeWithHints checks the contents, the size and the format, picks a
 * margin, and passes the bits to toBitMatrix, which scales and centres them. decode is the same
 * call without hints. validateContents and fillRuns are static helpers: the first checks contents
 * against ENCODING_PATTERN, and the second writes alternating runs into a module array.
 */
package app.util;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class BarcodeWriter implements CodeDecoder {
    public static final Pattern ENCODING_PATTERN = Pattern.compile(StringDecoderC.decodeKeyedPair("", (short) (SeedSource.getSeed() ^ 0xffff8c67), (short) (SeedSource.getSeed() ^ 0xffff971a)));

    public abstract boolean[] encodeBits(String barcodeContents);

    @Override
    public final BitMatrix2 decode(String contents, CodeFormat format, int width, int height) {
        return decodeWithHints(contents, format, width, height, null);
    }

    @Override
    public BitMatrix2 decodeWithHints(String barcodeContents, CodeFormat format, int width, int height, Map<DecodeHintKey, ?> hints) {
        // Empty contents are rejected before the size or format is looked at.
        if (barcodeContents.isEmpty()) {
            short key = (short) (SeedHolder.getSeedInt() ^ 0xffff9aa0);
            short step = (short) (SeedHolder.getSeedInt() ^ 0xffffefb9);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                codePoints[i] = category.decodeValue(category.encodeValue(ch) - (i * step ^ key));
                i++;
            }
            throw new IllegalArgumentException(new String(codePoints, 0, i));
        } else if (width < 0 || height < 0) {
            throw new IllegalArgumentException(new StringBuilder(AppUtils.decodeStringOffset("", (short) (RandomBits.getSeed() ^ 0x2f2))).append(width).append('x').append(height).toString());
        } else {
            Collection<CodeFormat> supportedFormats = getSupportedFormats();
            // A null collection means every format is accepted, and the base getSupportedFormats
            // always returns null.
            if (!(supportedFormats == null || supportedFormats.contains(format))) {
                StringBuilder builder = new StringBuilder(ApkPathResolver.decodeTextWithKey("", (short) (SeedHolder.getSeedInt() ^ 0xffffa437), (short) (SeedHolder.getSeedInt() ^ 0xffffc1d1))).append(supportedFormats);
                short s3 = (short) (RandomInt.nextInt() ^ 0xffffc9a2);
                short s4 = (short) (RandomInt.nextInt() ^ 0xffffbf58);
                int[] codePoints2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int i2 = 0;
                while (cursor2.hasNext()) {
                    int ch2 = cursor2.nextChar();
                    Utf8Category category2 = Utf8Category.kindOf(ch2);
                    int encodeValue = category2.encodeValue(ch2);
                    short[] table = KeyTable.table;
                    codePoints2[i2] = category2.decodeValue(encodeValue - (table[i2 % table.length] ^ ((i2 * s4) + s3)));
                    i2++;
                }
                throw new IllegalArgumentException(builder.append(new String(codePoints2, 0, i2)).append(format).toString());
            }
            int defaultMargin = getDefaultMargin();
            // The hint value is read through toString and Integer.parseInt, so a non-numeric hint
            // throws NumberFormatException. Without the hint, getDefaultMargin is used.
            if (hints != null && hints.containsKey(DecodeHintKey.MARGIN)) {
                defaultMargin = Integer.parseInt(hints.get(DecodeHintKey.MARGIN).toString());
            }
            return toBitMatrix(encodeBits(barcodeContents), width, height, defaultMargin);
        }
    }

    /**
     * Subclasses override this to limit the formats they accept. Null turns the format check off.
     */
    public Collection<CodeFormat> getSupportedFormats() {
        return null;
    }

    /**
     * This is the total margin in modules, split across both sides by toBitMatrix.
     */
    public int getDefaultMargin() {
        return 10;
    }

    /**
     * Scales the modules by a whole-number factor and centres them. For example, 20 modules with a
     * margin of 10 and a width of 100 give fullWidth 30, multiple 100/30 = 3 and leftPadding (100
     * - 60)/2 = 20, so module i fills columns 20+3i to 22+3i over the full height. If the width is
     * smaller than fullWidth, multiple is 1 and leftPadding is sidesMargin/2.
     */
    public static BitMatrix2 toBitMatrix(boolean[] code, int width, int height, int sidesMargin) {
        int inputWidth = code.length;
        int fullWidth = inputWidth + sidesMargin;
        int outputWidth = Math.max(width, fullWidth);
        int outputHeight = Math.max(1, height);
        int multiple = outputWidth / fullWidth;
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        BitMatrix2 output = new BitMatrix2(outputWidth, outputHeight);
        int inputX = 0;
        for (int outputX = leftPadding; inputX < inputWidth; outputX += multiple) {
            if (code[inputX]) {
                output.setRegion(outputX, 0, multiple, outputHeight);
            }
            inputX++;
        }
        return output;
    }

    public static void validateContents(String contents) {
        // matches() needs the whole string to fit the pattern, not just part of it.
        if (!ENCODING_PATTERN.matcher(contents).matches()) {
            short s = (short) (RandomBits.getSeed() ^ 0x2162);
            short s2 = (short) (RandomBits.getSeed() ^ 0x7f2f);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                codePoints[i] = category.decodeValue((s + i + category.encodeValue(ch)) - s2);
                i++;
            }
            throw new IllegalArgumentException(new String(codePoints, 0, i));
        }
    }

    // Writes alternating runs of the given widths starting with colour; returns the total width
    public static int fillRuns(boolean[] ar, int offset, int[] widths, boolean colour) {
        // Nothing checks the bounds. The array needs the sum of widths free from offset onward, or
        // ArrayIndexOutOfBoundsException is thrown. For example, widths {2,1} with colour true at
        // offset 0 write true,true,false and return 3.
        int originalOffset = offset;
        for (int width : widths) {
            for (int ii = 0; ii < width; ii++) {
                ar[offset] = colour;
                offset++;
            }
            colour = !colour;
        }
        return offset - originalOffset;
    }
}
