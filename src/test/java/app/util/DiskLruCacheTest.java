/*
 * Exercises a journaled disk cache whose entries each hold two values. It covers writing and
 * committing through an editor, reading snapshots, and reopening the same directory. It also
 * covers eviction of the least recently used entry past a size limit, stale snapshots, a single
 * editor per entry, response bodies read from the second value, and a value write that fails. Two
 * helpers write both values of an entry and read one value back as UTF-8.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The journaled disk LRU cache: committed values outlive a reopen, eviction order, stale snapshots, a failed write. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiskLruCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes value 0 and then value 1 of the entry, closing each sink before the edit is
     * committed.
     */
    private static void put(DiskLruCache cache, String key, String a, String b) throws IOException {
        Connection2 editor = cache.edit(key);
        for (int i = 0; i < 2; i++) {
            BufferSink sink = Streams2.wrapWriter(editor.newSink(i));
            sink.writeUtf8(i == 0 ? a : b);
            sink.close();
        }
        editor.commit();
    }

    private static String read(DiskLruSnapshot snapshot, int index) throws IOException {
        return Streams2.wrapReader(snapshot.getSource(index)).readUtf8();
    }

    @Test
    public void journalKeepsEntriesAndEvictsLeastRecentlyUsed() throws IOException {
        File dir = folder.newFolder();
        // Each entry holds two values, and the byte limit is 10, as the sizes traced below show.
        DiskLruCache cache = new DiskLruCache(FileSystem.INSTANCE, dir, 1, 2, 10);
        put(cache, "a", "aa", "a");
        put(cache, "b", "bb", "b");
        assertEquals("aa", read(cache.get("a"), 0));
        // The entry is removed before the close, so the reopened cache must find that removal in
        // the journal.
        cache.remove("b");
        cache.close();

        DiskLruCache reopened = new DiskLruCache(FileSystem.INSTANCE, dir, 1, 2, 10);
        assertEquals("a", read(reopened.get("a"), 1));
        assertNull(reopened.get("b"));
        // Only "a" remains: "aa" plus "a" makes 3 bytes.
        assertEquals(3, reopened.size());
        put(reopened, "c", "ccc", "c");
        reopened.get("a"); // "c" is now the least recently used.
        // With "a" at 3 bytes, "c" at 4 and "d" at 4, the total is 11 bytes, which is over the
        // limit of 10, so "c", the least recently used entry, is evicted.
        put(reopened, "d", "ddd", "d");
        reopened.flush();
        assertNull(reopened.get("c"));
        assertEquals("ddd", read(reopened.get("d"), 0));

        DiskLruSnapshot stale = reopened.get("a");
        put(reopened, "a", "x", "y");
        assertNull(stale.edit()); // The entry changed after this snapshot was taken...
        Connection2 editor = reopened.get("a").edit();
        assertNull(reopened.edit("a")); // ...and only one edit at a time.
        editor.abort();
        reopened.close();
    }

    @Test
    public void cachedResponseBodiesReadTheBodyEntry() throws IOException {
        DiskLruCache cache = new DiskLruCache(FileSystem.INSTANCE, folder.newFolder(), 1, 2, 100);
        put(cache, "k", "metadata", "body");

        // The third argument is the content length as text: "4" parses to 4, the length of "body".
        SnapshotBody body = new SnapshotBody(cache.get("k"), null, "4");
        assertEquals(4, body.contentLength());
        assertNull(body.contentType());
        // The source reads value 1, the body, not the metadata held in value 0.
        assertEquals("body", body.source().readUtf8());
        body.close();

        // "four" does not parse as a number, so the length is reported as -1.
        assertEquals(-1, new SnapshotBody(cache.get("k"), null, "four").contentLength());

        StreamBody streamBody = new StreamBody(cache.get("k"), null, "4");
        assertEquals(4, streamBody.contentLength());
        assertEquals("body", streamBody.source().readUtf8());
        streamBody.close();
        cache.close();
    }

    @Test
    public void aFailedValueWriteIsHiddenAndLetsGoOfTheEntry() throws IOException {
        // A sink whose every write throws, as a full disk would.
        Sink broken = new Sink() {
            @Override public void write(Buffer3 source, long byteCount) throws IOException {
                throw new IOException("disk full");
            }
            @Override public void flush() {}
            @Override public Timeout3 timeout() { return Timeout3.NONE; }
            @Override public void close() {}
        };
        // The proxy gives the broken sink only to appending writers for files of key "k" and
        // passes every other call to the real file system, so the journal is still written.
        FileSystem files = (FileSystem) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {FileSystem.class}, (proxy, method, args) ->
                        method.getName().equals("openAppendingWriter") && ((File) args[0]).getName().startsWith("k.")
                                ? broken : method.invoke(FileSystem.INSTANCE, args));
        DiskLruCache cache = new DiskLruCache(files, folder.newFolder(), 1, 2, 100);
        BufferSink sink = Streams2.wrapWriter(cache.edit("k").newSink(0));
        sink.writeUtf8("metadata");
        // Closing the sink pushes the text into the failing write, yet no exception reaches the
        // test.
        sink.close();
        assertNotNull(cache.edit("k")); // The failed editor let go of the entry.
        cache.close();
    }
}
