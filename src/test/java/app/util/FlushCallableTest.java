/*
 * Checks one flush of the image disk cache. Two 3-byte entries are committed, the
 * redundant-operation count is forced high, and FlushCallable then runs synchronously. It must
 * reset that count to zero, rewrite the journal without any REMOVE line, and evict entry "a" while
 * keeping "b".
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The image cache's flush: evicts past the byte limit, rebuilds a journal full of redundant lines. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlushCallableTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void flushTrimsAndRebuildsJournal() throws Exception {
        File dir = folder.newFolder();
        FileSetConfig cache = new FileSetConfig(dir, 1, 1, 4);
        for (String key : new String[] {"a", "b"}) {
            // Each key is written through an editor: one value at index 0, closed and then
            // committed, so both entries are complete before the flush.
            Connection2 editor = cache.edit(key);
            BufferSink sink = Streams2.wrapWriter(editor.newSink(0));
            sink.writeUtf8("xyz");
            sink.close();
            editor.commit();
        }
        // Sets the counter while holding the cache's monitor; a count this high makes the flush
        // rebuild the journal.
        synchronized (cache) {
            cache.redundantOpCount = 2000;
        }
        new FlushCallable(cache).call();
        assertEquals(0, cache.redundantOpCount);
        // The rebuilt journal is read from the file named journal in the cache directory.
        String journal = new String(Files.readAllBytes(new File(dir, "journal").toPath()), StandardCharsets.UTF_8);
        assertFalse(journal.contains("REMOVE"));
        // "a", the first committed entry, is the one evicted; "b" must survive.
        assertNull(cache.get("a"));
        assertNotNull(cache.get("b"));
        cache.close();
    }
}
