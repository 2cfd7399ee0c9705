package app.util;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Makes the image engine's disk cache: a {@link DiskLruCache} in a directory, one file an entry, named by key digest. */
public final class DiskCaches {
    private DiskCaches() {
    }

    public static DiskStore create(File directory, long maxBytes) {
        final DiskLruCache cache = new DiskLruCache(FileSystem.INSTANCE, directory, 1, 1, maxBytes);
        return new DiskStore() {
            @Override
            public File getFile(Key key) {
                String name = safeKey(key);
                try {
                    synchronized (cache) {
                        DiskLruSnapshot snapshot = cache.get(name);
                        if (snapshot == null) return null;
                        snapshot.close();
                        return cache.lruEntries.get(name).cleanFiles[0];
                    }
                } catch (IOException e) {
                    return null;
                }
            }

            /** Writes the entry unless it is there or being written; the writer fills the entry's file. */
            @Override
            public void schedule(Key key, FileAcceptor writer) {
                String name = safeKey(key);
                try {
                    if (getFile(key) != null) return;
                    Connection2 editor = cache.edit(name);
                    if (editor == null) return;
                    try {
                        if (editor.written != null) editor.written[0] = true;
                        if (writer.accept(editor.entry.dirtyFiles[0])) editor.commit();
                    } finally {
                        if (!editor.done) editor.abort();
                    }
                } catch (IOException ignored) {
                }
            }
        };
    }

    /** The SHA-256 of the key's digest bytes in hex, a name the cache's key pattern takes. */
    static String safeKey(Key key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            key.updateDiskCacheKey(digest);
            return ByteString2.of(digest.digest()).hex();
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }
}
