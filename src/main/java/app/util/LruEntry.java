/*
 * Holds the state of one key in DiskLruCache: a length for each of the cache's valueCount values,
 * and a clean and a dirty file for each value in the cache directory. Lengths are parsed from
 * strings by setLengths and written back as space-separated decimals by writeLengths. snapshot
 * must run while holding the cache's lock. It opens every clean file into a DiskLruSnapshot, and
 * if any file is missing it closes the opened ones, removes this entry from the cache and returns
 * null.
 */
package app.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;

public final class LruEntry {
    public final DiskLruCache cache;
    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean readable;
    public Connection2 currentEditor;
    public long sequenceNumber;
    public LruEntry(DiskLruCache cache, String key) {
        this.cache = cache;
        this.key = key;
        // All three arrays have one slot per value, indexed alike, so index i always refers to the
        // same value across them.
        this.lengths = new long[cache.valueCount];
        this.cleanFiles = new File[cache.valueCount];
        this.dirtyFiles = new File[cache.valueCount];
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        // This is the length of "key." and is used to reset the builder before each value, so
        // names do not pile up. For example, key "abc" with two values gives clean files "abc.0"
        // and "abc.1".
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < cache.valueCount; i++) {
            fileBuilder.append(i);
            this.cleanFiles[i] = new File(cache.directory, fileBuilder.toString());
            // The dirty file's name is the clean name followed by the suffix decoded below, so
            // both files for value i sit side by side in the cache directory.
            short seed = (short) (SeedGenerator.getSeed() ^ 0xffff9429);
            short step = (short) (SeedGenerator.getSeed() ^ 0xffffb3e8);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int j = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(c);
                codes[j] = category.decodeValue((j * step ^ seed) + category.encodeValue(c));
                j++;
            }
            fileBuilder.append(new String(codes, 0, j));
            this.dirtyFiles[i] = new File(cache.directory, fileBuilder.toString());
            fileBuilder.setLength(truncateTo);
        }
    }

    public void setLengths(String[] strings) throws IOException {
        // A wrong count is rejected before anything is parsed, so the stored lengths stay
        // unchanged in that case.
        if (strings.length != this.cache.valueCount) {
            throw invalidLengths(strings);
        }
        try {
            for (int i = 0; i < strings.length; i++) {
                // If a later string fails to parse, the earlier slots already hold their new
                // values when the exception is thrown.
                this.lengths[i] = Long.parseLong(strings[i]);
            }
        } catch (NumberFormatException e) {
            throw invalidLengths(strings);
        }
    }

    public void writeLengths(BufferSink writer) throws IOException {
        for (long length : this.lengths) {
            // Byte 32 is a space, so each length is written as a leading space and its digits; for
            // example, lengths {5, 12} become " 5 12".
            writer.writeByte(32).writeDecimalLong(length);
        }
    }

    /**
     * Builds the message from the decoded text plus the array contents and throws it itself, so
     * `throw invalidLengths(...)` at the call sites is never actually what fires.
     */
    private IOException invalidLengths(String[] strings) throws IOException {
        StringBuilder message = new StringBuilder();
        short key = (short) (KeyProviderE.getKey() ^ 0x5eea);
        short offset = (short) (KeyProviderE.getKey() ^ 0x6e66);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            codes[i] = category.decodeValue(key + i + category.encodeValue(c) - offset);
            i++;
        }
        String text = message.append(new String(codes, 0, i)).append(Arrays.toString(strings)).toString();
        throw new IOException(text);
    }

    public DiskLruSnapshot snapshot() {
        // Callers must be synchronized on the cache; otherwise this fails right away with an
        // AssertionError.
        if (!Thread.holdsLock(this.cache)) {
            throw new AssertionError();
        }
        InnerStream[] sources = new InnerStream[this.cache.valueCount];
        // The snapshot gets its own copy of the lengths, so later changes to this entry do not
        // alter it.
        long[] lengths = (long[]) this.lengths.clone();
        try {
            for (int i = 0; i < this.cache.valueCount; i++) {
                sources[i] = this.cache.fileSystem.source(this.cleanFiles[i]);
            }
            return new DiskLruSnapshot(this.cache, this.key, this.sequenceNumber, sources, lengths);
        } catch (FileNotFoundException e) {
            // Close whatever was opened before the missing file.
            for (int i = 0; i < this.cache.valueCount; i++) {
                // Sources are filled in index order, so the first null slot marks where opening
                // stopped, and only the streams before it need closing.
                InnerStream source = sources[i];
                if (source == null) {
                    break;
                }
                CacheUtil.closeQuietly(source);
            }
            try {
                // The entry is dropped because one of its clean files is gone; an IOException here
                // is ignored since null is returned anyway.
                this.cache.removeEntry(this);
            } catch (IOException e2) {
            }
            return null;
        }
    }
}
