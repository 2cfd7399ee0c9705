/*
 * Runs one camera frame through BackgroundWorker's static processing and records the message codes
 * sent to its result handler. A synthetic 320x240 sensor frame holds a QR code drawn a quarter
 * turn off, the preview's rotation of 90 turns it upright, and the decode bounds decide whether
 * the code is read. Both tests expect a points message after the result message.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The frame decoder turns a camera frame upright, reads the code within its bounds and tells its handler. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FrameDecoderTest {

    /**
     * Copies of every message the result handler receives, in arrival order; decode fills the list
     * and the tests read it.
     */
    private final List<Message> messages = new ArrayList<>();

    private List<Integer> decode(PreviewFrame frame, Rect bounds) {
        Handler results = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                // The handled message is copied because the looper recycles the original once
                // dispatch returns.
                messages.add(Message.obtain(message));
            }
        };
        Handler camera = new Handler(Looper.getMainLooper());
        // The preview manager is given the same 320x240 size and rotation 90 as the frame.
        BackgroundWorker worker = new BackgroundWorker(
                new ReportHelper(new CameraPreviewManager(null, 320, 240, 90), camera),
                new QrWriterConfig().createConfig(new java.util.HashMap<>()), results);
        worker.setBounds(bounds);
        BackgroundWorker.processStatic(worker, frame);
        // Idling the main looper delivers the messages the worker posted.
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> codes = new ArrayList<>();
        for (Message message : messages) {
            codes.add(message.what);
        }
        return codes;
    }

    /** A sensor frame 320x240 that shows, turned a quarter right, a QR code at (20, 60) of the upright 240x320. */
    private static PreviewFrame sensorFrame(String text) throws Exception {
        // Encodes the text as a 200x200 QR matrix.
        BitMatrix2 code = new CodeWriter().encode(text, CodeFormat.QR_CODE, 200, 200);
        // 320*240*3/2 = 115200 bytes, the size of a 4:2:0 frame with its 76800-byte luminance
        // plane first; everything starts white.
        byte[] data = new byte[320 * 240 * 3 / 2];
        java.util.Arrays.fill(data, (byte) 255);
        for (int row = 0; row < 320; row++) {
            for (int col = 0; col < 240; col++) {
                // The upright image is 240 wide and 320 tall; the code fills columns 20 to 219 and
                // rows 60 to 259.
                boolean dark = row >= 60 && row < 260 && col >= 20 && col < 220 && code.get(col - 20, row - 60);
                // Upright pixel (col, row) is stored at sensor row 239-col, column row; for
                // example upright (20, 60) lands at sensor row 219, column 60, so turning the
                // sensor frame a quarter right restores the upright image.
                data[(239 - col) * 320 + row] = dark ? 0 : (byte) 255;
            }
        }
        return new PreviewFrame(data, 320, 240, 90);
    }

    @Test
    public void codeInBoundsIsReadWithItsPointsInTheFrame() throws Exception {
        // Bounds from (10, 50) to (230, 270) enclose the code's area from (20, 60) to (220, 260).
        List<Integer> codes = decode(sensorFrame("FRAME-77"), new Rect(10, 50, 230, 270));
        assertEquals(List.of(MessageIds.RESULT_FOUND, MessageIds.POINTS_FOUND), codes);
        assertEquals("FRAME-77", ((DecodeOutcome) messages.get(0).obj).result.getText());
        for (Object point : (List<?>) messages.get(1).obj) {
            float x = ((ResultPoint) point).getX();
            // Every reported x lies within the code's upright columns, so points come back in
            // upright frame coordinates.
            assertEquals(true, x >= 20 && x < 220);
        }
    }

    @Test
    public void codeOutsideTheBoundsIsMissed() throws Exception {
        // Bounds ending at row 40 lie above the code, which starts at row 60, so the result is
        // missing, yet a points message is still sent.
        assertEquals(List.of(MessageIds.RESULT_MISSING, MessageIds.POINTS_FOUND),
                decode(sensorFrame("FRAME-77"), new Rect(0, 0, 240, 40)));
    }
}
