/*
 * Encodes a QR code, paints it into a synthetic NV21 preview frame and reads it back through
 * RotatableFrame with a 90-degree turn, once dark on light and once with the shades swapped. Both
 * reads must yield the encoded text.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A camera preview frame is turned upright, cropped and read; light-on-dark codes are read inverted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraFrameTest {

    private static final int SIZE = 200;

    private static byte[] nv21Frame(BitMatrix2 code, boolean lightOnDark) {
        // NV21 has a full-size luminance plane followed by chroma data half that size, so SIZE *
        // SIZE * 3 / 2 bytes; the chroma stays at the mid value 128.
        byte[] frame = new byte[SIZE * SIZE * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Only luminance is written; != acts as exclusive or, so lightOnDark swaps the
                // dark (20) and light (235) shades of each module.
                frame[y * SIZE + x] = (byte) (code.get(x, y) != lightOnDark ? 20 : 235);
            }
        }
        return frame;
    }

    private static ScanResult read(byte[] frame) throws Exception {
        ImageDimensions size = new ImageDimensions(SIZE, SIZE);
        // The crop rectangle covers the whole frame.
        return new RotatableFrame(frame, size, size, size, new IntRect(0, 0, SIZE, SIZE), 90, false)
                .render(new MultiFormatReader2());
    }

    @Test
    public void frameIsReadTurnedAndInverted() throws Exception {
        BitMatrix2 code = new CodeWriter().encode("FRAME-42", CodeFormat.QR_CODE, SIZE, SIZE);
        assertEquals("FRAME-42", read(nv21Frame(code, false)).getText());
        assertEquals("FRAME-42", read(nv21Frame(code, true)).getText());
    }
}
