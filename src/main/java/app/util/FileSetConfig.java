package app.util;

import java.io.File;
import java.io.IOException;

/**
 * The image engine's journaled LRU disk cache: {@code valueCount} files an entry ({@link FileSlots}) in one
 * directory, kept under {@code maxSize} bytes; {@link FlushCallable} trims it and rebuilds its journal.
 */
public class FileSetConfig extends DiskLruCache {

    public FileSetConfig(File directory, int appVersion, int valueCount, long maxSize) {
        super(FileSystem.INSTANCE, directory, appVersion, valueCount, maxSize);
    }

    public static int count(FileSetConfig config) {
        return config.valueCount;
    }

    public static File directory(FileSetConfig config) {
        return config.directory;
    }

    public static BufferSink getWriter(FileSetConfig config) {
        return config.journalWriter;
    }

    public static void trimToSize(FileSetConfig config) throws IOException {
        config.trimToSize();
    }

    public static boolean needsRebuild(FileSetConfig config) {
        return config.journalRebuildRequired();
    }

    public static void rebuild(FileSetConfig config) throws IOException {
        config.rebuildJournal();
    }

    public static void setOperationCount(FileSetConfig config, int count) {
        config.redundantOpCount = count;
    }
}
