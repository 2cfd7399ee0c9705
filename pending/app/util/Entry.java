/*
 * Tracks one cache entry: for each of the cache's value slots a recorded length, a dirty file and
 * a clean file, plus a sequence number, the attached editor and a readable flag. The constructor
 * builds every file path from the key, and static accessors let other classes read and set the
 * mutable fields. Lengths travel as text through parseLengths and writeLengths. snapshot requires
 * the caller to hold the cache's monitor.
 */
package app.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;

public final class Entry {
    public final DiskCache cache;
    public final long[] lengths;
    public final String key;
    public final File[] dirtyFiles;
    public final File[] cleanFiles;

    public long sequenceNumber;
    public Editor currentEditor;
    public boolean readable;

    /**
     * The marker argument is ignored; construction is the same as the two-argument form.
     */
    public Entry(DiskCache cache, String key, AccessMarker marker) {
        this(cache, key);
    }

    public static Editor setCurrentEditor(Entry entry, Editor editor) {
        entry.currentEditor = editor;
        return editor;
    }

    public static Editor getCurrentEditor(Entry entry) {
        return entry.currentEditor;
    }

    public static File[] getCleanFiles(Entry entry) {
        return entry.cleanFiles;
    }

    public static String getKey(Entry entry) {
        return entry.key;
    }

    /**
     * Replaces the stored lengths from strings such as {"12", "0"}, throwing IOException when the
     * count differs from the cache's value count or any string is not a long.
     */
    public static void setLengths(Entry entry, String[] strings) throws IOException {
        entry.parseLengths(strings);
    }

    public static File[] getDirtyFiles(Entry entry) {
        return entry.dirtyFiles;
    }

    public static long getSequenceNumber(Entry entry) {
        return entry.sequenceNumber;
    }

    public static long[] getLengths(Entry entry) {
        return entry.lengths;
    }

    public static long setSequenceNumber(Entry entry, long value) {
        entry.sequenceNumber = value;
        return value;
    }

    public static boolean isReadable(Entry entry) {
        return entry.readable;
    }

    public static boolean setReadable(Entry entry, boolean value) {
        entry.readable = value;
        return value;
    }

    public Entry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        // All three arrays are sized to the cache's value count, so slot i of lengths, dirtyFiles
        // and cleanFiles describe the same value.
        this.lengths = new long[DiskCache.getValueCount(cache)];
        this.dirtyFiles = new File[DiskCache.getValueCount(cache)];
        this.cleanFiles = new File[DiskCache.getValueCount(cache)];
        // The buffer holds the key plus a dot, and truncateAt remembers that length so each pass
        // appends a fresh index; for key abc, slot 1's dirty file is abc.1.
        StringBuilder fileName = new StringBuilder(key).append('.');
        int truncateAt = fileName.length();

        for (int i = 0; i < DiskCache.getValueCount(cache); i++) {
            fileName.append(i);
            this.dirtyFiles[i] = new File(DiskCache.getDirectory(cache), fileName.toString());
            // Decodes the file-name suffix of the second file set.
            short mask = (short) (SeedSource.current() ^ 0x7de7);
            int[] decoded = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextChar();
                Utf8Category category = Utf8Category.kindOf(codePoint);
                int value = category.encodeValue(codePoint);
                short[] table = KeyTable.table;
                decoded[count] = category.decodeValue(value - (table[count % table.length] ^ mask + count));
                count++;
            }
            // The clean name extends the same buffer, so it starts with the dirty name and adds
            // the decoded suffix.
            fileName.append(new String(decoded, 0, count));
            this.cleanFiles[i] = new File(DiskCache.getDirectory(cache), fileName.toString());
            fileName.setLength(truncateAt);
        }
    }

    private void parseLengths(String[] strings) throws IOException {
        if (strings.length != DiskCache.getValueCount(this.cache)) {
            throw this.invalidLengths(strings);
        } else {
            try {
                for (int i = 0; i < strings.length; ++i) {
                    // Slots before a bad string are already overwritten when the exception is
                    // thrown.
                    this.lengths[i] = Long.parseLong(strings[i]);
                }

            } catch (NumberFormatException e) {
                throw this.invalidLengths(strings);
            }
        }
    }

    public void writeLengths(BufferedSink writer) throws IOException {
        long[] values = this.lengths;
        int count = values.length;

        for (int i = 0; i < count; ++i) {
            long length = values[i];
            // Each value is preceded by a space (byte 32), so lengths {12, 0} are written as " 12
            // 0".
            writer.writeByte(32).writeDecimalLong(length);
        }

    }

    /**
     * Throws the IOException itself instead of returning it, so the callers' own throw statements
     * are not reached; the message ends with the rejected strings.
     */
    private IOException invalidLengths(String[] strings) throws IOException {
        throw new IOException(
                AppUtils.decodeStringWithKey("", (short) (KeyProviderE.key() ^ 15108))
                        + Arrays.toString(strings));
    }

    public Snapshot snapshot() {
        if (!Thread.holdsLock(this.cache)) {
            throw new AssertionError();
        } else {
            InnerStream[] cleanStreams = new InnerStream[DiskCache.getValueCount(this.cache)];
            // The copy keeps the snapshot's lengths fixed even if the entry changes later.
            long[] lengthsCopy = (long[]) this.lengths.clone();

            try {
                for (int i = 0; i < DiskCache.getValueCount(this.cache); i++) {
                    cleanStreams[i] = DiskCache.getFileSystem(this.cache).openSource(this.cleanFiles[i]);
                }

                return new Snapshot(this.cache, this.key, this.sequenceNumber, cleanStreams, lengthsCopy, null);
            } catch (FileNotFoundException e) {
                // Streams open in slot order, so the first null marks where opening stopped and
                // every earlier stream is closed.
                for (int i = 0; i < DiskCache.getValueCount(this.cache); i++) {
                    InnerStream stream = cleanStreams[i];
                    if (stream == null) {
                        break;
                    }
                    CharsetName.closeQuietly(stream);
                }
                // Null tells the caller that a clean file was missing and no snapshot exists.
                return null;
            }
        }
    }
}
