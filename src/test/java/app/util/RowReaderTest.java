/*
 * Writes barcodes into bitmaps and reads them back, checking both the decoded text and the format
 * the reader reports. `read` carries each matrix through the same chain: bitmap, then pixel array,
 * then grayscale source, then histogram binarizer, then `CursorWrapper`, and finally the
 * multi-format reader. `ean13` builds its matrices with ZXing's own EAN-13 writer and converts
 * them with `ZxingMatrices.fromLibrary`. The last test skips the image entirely and hands a row of
 * modules built by hand straight to the row decoder.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.EAN13Writer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 1-D codes are found row by row by the part's multi-format reader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RowReaderTest {

    private static ScanResult read(BitMatrix2 matrix) throws Exception {
        Bitmap bitmap = new BarcodeBitmapWriter().toBitmap(matrix);
        // The array holds width times height ARGB values, and `getPixels` with a stride equal to
        // the width fills it one row after another.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader2().decode(new CursorWrapper(new HistogramBinarizer(
                new GrayscaleImageSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
    }

    private static BitMatrix2 ean13(String digits) throws Exception {
        return ZxingMatrices.fromLibrary(new EAN13Writer().encode(digits, BarcodeFormat.EAN_13, 300, 120));
    }

    @Test
    public void appBarcodeIsReadBack() throws Exception {
        // The app's `BARCODE` format is written here and comes back reported as `CODE_128`.
        ScanResult result = read(new CodeWriter().encode("PASS-1234", CodeFormat.BARCODE, 400, 160));
        assertEquals("PASS-1234", result.getText());
        assertEquals(CodeFormat.CODE_128, result.getFormat());
    }

    @Test
    public void ean13IsReadAndLeadingZeroMakesUpcA() throws Exception {
        ScanResult ean = read(ean13("5901234123457"));
        assertEquals("5901234123457", ean.getText());
        assertEquals(CodeFormat.EAN_13, ean.getFormat());

        // An EAN-13 whose first digit is 0 comes back as UPC-A with that zero dropped, leaving 12
        // digits: 0036000291452 reads as 036000291452.
        ScanResult upcA = read(ean13("0036000291452"));
        assertEquals("036000291452", upcA.getText());
        assertEquals(CodeFormat.UPC_A, upcA.getFormat());
    }

    @Test
    public void codabarAndPdf417WrittenAreReadBack() throws Exception {
        ScanResult codabar = read(new CodeWriter().encode("A40156B", CodeFormat.CODABAR, 300, 100));
        assertEquals("40156", codabar.getText()); // the reader drops the start and stop characters
        assertEquals(CodeFormat.CODABAR, codabar.getFormat());

        ScanResult pdf417 = read(new CodeWriter().encode("PASS-1234", CodeFormat.PDF_417, 400, 200));
        assertEquals("PASS-1234", pdf417.getText());
        assertEquals(CodeFormat.PDF_417, pdf417.getFormat());
    }

    @Test
    public void codabarWithPunctuationAndAlternativeGuardsIsReadBack() throws Exception {
        // `T` and `N` serve as the start and stop characters here, and the punctuation between the
        // digits survives the round trip.
        ScanResult codabar = read(new CodeWriter().encode("T1/2:3+4.5N", CodeFormat.CODABAR, 400, 100));
        assertEquals("1/2:3+4.5", codabar.getText());
    }

    /** A five-digit add-on, its check digit given by which digits take even parity, is read. */
    @Test
    public void fiveDigitExtensionIsRead() throws Exception {
        BitArray row = new BitArray();
        String modules = "00000" + "1011"; // quiet zone, start guard
        boolean[] even = {true, false, true, false, false}; // check digit 1 of 12345
        for (int x = 0; x < 5; x++) {
            // The digits written are 1 to 5, so `x + 1` is the digit itself, and adding 10 moves
            // to the even-parity row of patterns. For example, the first digit is even, so it uses
            // row 11.
            int[] widths = UpcEanSupport.DIGIT_PATTERNS[x + 1 + (even[x] ? 10 : 0)];
            for (int run = 0; run < 4; run++) {
                for (int i = 0; i < widths[run]; i++) {
                    // Each digit pattern has four runs that alternate light and dark, starting
                    // light, so `run % 2` gives 0 for a space module and 1 for a bar module.
                    modules += run % 2;
                }
            }
            // The two-module separator goes between digits, and five light modules after the last
            // digit act as the trailing quiet zone.
            modules += x < 4 ? "01" : "00000";
        }
        for (char module : modules.toCharArray()) {
            // Each character `'0'` or `'1'` becomes a single bit of the row.
            row.appendBits(module - '0', 1);
        }
        // The range {5, 9} marks where the start guard sits: it begins after the five quiet
        // modules and ends after its four modules.
        assertEquals("12345", new BarcodeDecoder().decode(0, row, new int[] {5, 9}).getText());
    }
}
