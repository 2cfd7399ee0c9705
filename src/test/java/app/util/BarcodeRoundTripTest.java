/*
 * Symbols are drawn into bitmaps by BarcodeBitmapWriter, or by DeviceGuardianUtils for a passcode.
 * The image helper turns each bitmap into the binarized source the app's decoders read, and each
 * decoder's result is compared with the encoded text. Failure paths are checked too: a blank image
 * must throw FormatException. Two lower-level steps are also tested on their own: QR format
 * information with damaged copies, and bit extraction from a symbol whose box touches the image
 * edges.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * A QR code drawn by the app's writer is read back by the part's reader, found in the image or pure; a passcode's
 * code image is drawn without the passcode going to the log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BarcodeRoundTripTest {

    /**
     * Copies the whole bitmap with a stride equal to its width, so row y starts at pixels[y *
     * width]. The grayscale source gets the same width and height.
     */
    private static CursorWrapper image(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new CursorWrapper(new HistogramBinarizer(
                new GrayscaleImageSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
    }

    @Test
    public void qrCodeWrittenIsReadBack() throws Exception {
        Bitmap bitmap = new BarcodeBitmapWriter().toBitmap(
                new CodeWriter().encode("PASS-1234", CodeFormat.QR_CODE, 320, 320));
        ScanResult found = new MatrixDecoder().decode(image(bitmap));
        assertEquals("PASS-1234", found.getText());
        assertEquals(CodeFormat.QR_CODE, found.getFormat());
        // Decoding the full image reports three result points; the pure-barcode call below reports
        // none.
        assertEquals(3, found.getResultPoints().length);

        // PURE_BARCODE tells the decoder the image holds only the symbol; on that path the result
        // carries an empty point array.
        ScanResult pure = new MatrixDecoder().decode(image(bitmap),
                Collections.singletonMap(DecodeHint.PURE_BARCODE, Boolean.TRUE));
        assertEquals("PASS-1234", pure.getText());
        assertEquals(0, pure.getResultPoints().length);
    }

    @Test
    public void passcodeImageIsReadBackAndItsPasscodeStaysOutOfTheLog() throws Exception {
        Bitmap bitmap = DeviceGuardianUtils.generateQrCode("PASS-1234", false);
        assertEquals("PASS-1234", new MatrixDecoder().decode(image(bitmap)).getText());
        // ShadowLog keeps every Log call made during the test, so any message containing the
        // passcode fails the test.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg.contains("PASS-1234"));
        }
    }

    @Test
    public void blankImageHoldsNoCode() throws Exception {
        Bitmap blank = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        blank.eraseColor(BarcodeBitmapWriter.WHITE);
        // fail() throws AssertionError, which the catch below does not take, so a decode that
        // returns normally fails the test; only FormatException passes.
        try {
            new MatrixDecoder().decode(image(blank));
            fail();
        } catch (FormatException expected) {
        }
    }

    @Test
    public void dataMatrixIsFoundByTheCornerDetector() throws Exception {
        // The symbol is encoded with the zxing library's own writer and then converted to the
        // app's BitMatrix2, so the app's decoder is checked against a separate encoder.
        BitMatrix2 symbol = ZxingMatrices.fromLibrary(new com.google.zxing.datamatrix.DataMatrixWriter()
                .encode("DM-0042", com.google.zxing.BarcodeFormat.DATA_MATRIX, 200, 200));
        ScanResult found = new DataMatrixDecoder().decode(image(new BarcodeBitmapWriter().toBitmap(symbol)));
        assertEquals("DM-0042", found.getText());
        assertEquals(CodeFormat.DATA_MATRIX, found.getFormat());
    }

    @Test
    public void everyQrCodeInTheImageIsRead() throws Exception {
        // Two 300 by 300 codes sit side by side, with the second copied in at x shifted by 300.
        BitMatrix2 both = new BitMatrix2(600, 300);
        String[] texts = {"LEFT-1", "RIGHT-2"};
        for (int i = 0; i < 2; i++) {
            BitMatrix2 code = new CodeWriter().encode(texts[i], CodeFormat.QR_CODE, 300, 300);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    if (code.get(x, y)) {
                        both.set(x + 300 * i, y);
                    }
                }
            }
        }
        ScanResult[] found = new CompositeEntryBuilder().decodeAll(image(new BarcodeBitmapWriter().toBitmap(both)));
        java.util.Set<String> read = new java.util.HashSet<>();
        for (ScanResult result : found) {
            read.add(result.getText());
        }
        // The results are compared as sets, so their order does not matter.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(texts)), read);
    }

    @Test
    public void qrFormatInformationIsReadWithABitWrongInEachCopy() {
        // Level M (bits 00) with mask 5 is written as 0x40CE
        FormatInformation format = FormatInformation.decodeFormatInformation(0x40CE ^ 0x0100, 0x40CE ^ 0x0002);
        // Each copy has one flipped bit, 0x0100 in the first and 0x0002 in the second, so level M
        // and mask 5 come back only if single-bit errors are corrected.
        assertEquals(ShardParams.M, format.getErrorCorrectionLevel());
        assertEquals(5, format.getDataMask());
    }

    @Test
    public void hexGridSamplesAnEvenWidthSymbolInsideItsBox() throws Exception {
        BitMatrix2 image = new BitMatrix2(32, 33); // the box is the whole image: its left column and one right pixel
        // Marks x 0 on all 33 rows, so the box's left edge spans the full image height.
        for (int y = 0; y < 33; y++) {
            image.set(0, y);
        }
        image.set(31, 0);
        // an odd row's last module lies on the box's right column, which is clear there
        assertFalse(QrDecoder.extractBitMatrix(image).get(29, 1));
    }
}
