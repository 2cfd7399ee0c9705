/*
 * Feeds ten bytes from an in-memory upstream through a `TapeFile` that writes them to a
 * `RandomAccessFile` and keeps only a four-byte window in memory. The first reader pulls the bytes
 * from upstream in 3-byte chunks. A later reader still gets all ten, so the bytes that have left
 * the window must come back from the file.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.RandomAccessFile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TapeFileRelayTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Calls `read` repeatedly, asking each time for at most `chunk` bytes and never more than
     * remain, until `out` holds `byteCount` bytes. It then decodes them as UTF-8.
     */
    private static String readFully(InnerStream source, long byteCount, long chunk) throws Exception {
        Buffer3 out = new Buffer3();
        while (out.size() < byteCount) {
            source.read(out, Math.min(chunk, byteCount - out.size()));
        }
        return out.readUtf8();
    }

    @Test
    public void aLaterReaderGetsBytesPastTheMemoryWindowFromTheFile() throws Exception {
        File file = folder.newFile();
        Buffer3 upstream = new Buffer3().writeUtf8("abcdefghij");
        TapeFile tape = new TapeFile(new RandomAccessFile(file, "rw"), upstream, 0L, ByteString2.encodeUtf8("m"), 4L);

        // Ten bytes in chunks of 3 means reads of 3, 3, 3 and 1.
        assertEquals("abcdefghij", readFully(tape.openReader(), 10, 3));
        assertEquals(10L, tape.upstreamPos);
        // After ten bytes, the memory window holds only the last four. Cloning the buffer lets the
        // test read it without draining the tape's own buffer.
        assertEquals("ghij", tape.buffer.clone().readUtf8());

        // Bytes a through f are no longer in memory, so this reader must get them from the file.
        assertEquals("abcdefghij", readFully(tape.openReader(), 10, 100));
        // Two readers were opened on the tape.
        assertEquals(2, tape.sourceCount);
    }
}
