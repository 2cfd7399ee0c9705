/*
 * Tests BufferedCharWriter writing into a StringWriter. Text stays in the writer's buffer until
 * flushOut or until the buffer fills, and startCapture/endCapture route writes into a returned
 * string instead of the target. JUnit makes a new instance for each test, so every test starts
 * with an empty printer and target.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The serializer's printer: buffering, spilling a full buffer and capturing output. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BufferedCharWriterTest {
    private final StringWriter target = new StringWriter();
    private final BufferedCharWriter printer = new BufferedCharWriter(target, new DocumentType2("xml", "UTF-8", false));

    @Test
    public void keepsTextUntilFlushed() throws Exception {
        printer.writeString("<a>");
        printer.writeChar('x');
        // Nothing reaches the target before a flush.
        assertEquals("", target.toString());
        printer.flushOut();
        assertEquals("<a>x", target.toString());
    }

    @Test
    public void spillsAFullBuffer() throws Exception {
        char[] text = new char[BufferedCharWriter.BUFFER_SIZE + 3];
        java.util.Arrays.fill(text, 'z');
        printer.writeChars(text, 0, text.length);
        // With BUFFER_SIZE + 3 characters, one full buffer is written through and the last 3 stay
        // buffered until the flush.
        assertEquals(BufferedCharWriter.BUFFER_SIZE, target.toString().length());
        printer.flushOut();
        assertEquals(text.length, target.toString().length());
    }

    @Test
    public void captureDivertsOutputAndThenRestoresIt() throws Exception {
        printer.writeString("before ");
        printer.startCapture();
        printer.writeString("inside");
        // The captured text never reaches the target; "before " was still buffered and is written
        // at the flush, together with "after".
        assertEquals("inside", printer.endCapture());
        printer.writeString("after");
        printer.flushOut();
        assertEquals("before after", target.toString());
    }

    @Test
    public void aSecondCaptureIsCapturedToo() throws Exception {
        // An empty first capture must not stop a second capture from collecting.
        printer.startCapture();
        printer.endCapture();
        printer.startCapture();
        printer.writeString("again");
        assertEquals("again", printer.endCapture());
    }
}
