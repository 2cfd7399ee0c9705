/*
 * Keeps an LRU cache's state both in memory and in a journal file that is replayed at start.
 * initialize must run before other use; get, edit, remove and size call it themselves. A write
 * goes through edit, which records DIRTY and hands out an editor, then completeEdit, which moves
 * dirty files to clean ones, adjusts size and records CLEAN or REMOVE. Trimming and rebuilding run
 * on a one-thread executor through cleanupRunnable. removeEntry and trimToSize are called here
 * from within synchronized methods.
 */
package app.util;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.Flushable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * A cache of entries in a directory, each a key with {@code valueCount} values, kept under a byte limit by
 * evicting the least recently used. A journal records every change: DIRTY when an edit begins, CLEAN with
 * the value lengths when it is committed, REMOVE when an entry goes, READ when one is read. Its entries are
 * {@link LruEntry}, read as {@link DiskLruSnapshot} and written through a {@link Connection2} editor.
 */
public class DiskLruCache implements Closeable, Flushable {
    public static final String JOURNAL_FILE = "journal";
    /**
     * rebuildJournal writes this file first and then renames it to the journal, so a half-written
     * rebuild never replaces a good journal.
     */
    public static final String JOURNAL_FILE_TEMP = "journal.tmp";
    /**
     * Holds the previous journal during the swap; initialize restores it when the journal itself
     * is missing.
     */
    public static final String JOURNAL_FILE_BACKUP = "journal.bkp";
    /**
     * First of the five header lines; readJournal rejects a journal whose magic, version,
     * appVersion, valueCount or blank line differ.
     */
    public static final String MAGIC = "libcore.io.DiskLruCache";
    public static final String VERSION_1 = "1";
    /**
     * Passed to edit to skip the sequence-number check.
     */
    public static final long ANY_SEQUENCE_NUMBER = -1;
    /**
     * Keys are 1 to 120 characters of lower-case letters, digits, underscore or hyphen, so a
     * 64-character hex digest fits.
     */
    public static final Pattern LEGAL_KEY_PATTERN = Pattern.compile("[a-z0-9_-]{1,120}");
    private static final String CLEAN = "CLEAN";
    private static final String DIRTY = "DIRTY";
    private static final String REMOVE = "REMOVE";
    private static final String READ = "READ";

    public final FileSystem fileSystem;
    public final File directory;
    public final File journalFile;
    public final File journalFileTmp;
    public final File journalFileBackup;
    public final int appVersion;
    public final int valueCount;
    public final long maxSize;
    /**
     * Sum in bytes of the lengths of all clean values; exceeding maxSize schedules cleanup.
     */
    public long size;
    public BufferSink journalWriter;
    /** In access order: the first entry is the least recently used. */
    public final LinkedHashMap<String, LruEntry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    /** Journal lines that no longer describe an entry; many of them make the journal worth rebuilding. */
    public int redundantOpCount;
    /**
     * While true, edit writes its DIRTY line but hands out no editor; rebuildJournal clears it.
     */
    public boolean hasJournalErrors;
    public boolean initialized;
    public boolean closed;
    /**
     * While this or mostRecentRebuildFailed is set, edit returns null and schedules cleanup
     * instead.
     */
    public boolean mostRecentTrimFailed;
    public boolean mostRecentRebuildFailed;
    /** Given to each committed edit, so that a snapshot can tell whether its entry changed since. */
    public long nextSequenceNumber;
    public final Executor executor;
    /**
     * Scheduled whenever size passes maxSize or the journal needs rebuilding.
     */
    public final Runnable cleanupRunnable = new FlushTask3(this);
    /** This cache, whose monitor guards its state. */
    public final DiskLruCache lock = this;

    public DiskLruCache(FileSystem fileSystem, File directory, int appVersion, int valueCount, long maxSize) {
        this.fileSystem = fileSystem;
        this.directory = directory;
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        this.journalFile = new File(directory, JOURNAL_FILE);
        this.journalFileTmp = new File(directory, JOURNAL_FILE_TEMP);
        this.journalFileBackup = new File(directory, JOURNAL_FILE_BACKUP);
        // At most one cleanup thread, started on demand and let go after 60 idle seconds; further
        // tasks wait in an unbounded queue.
        this.executor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                CacheUtil.threadFactory("OkHttp DiskLruCache", true));
    }

    /** Reads the journal, or starts a new one; a corrupt journal empties the cache. */
    public synchronized void initialize() throws IOException {
        // Later calls return at once, which lets every public operation call it first.
        if (initialized) return;
        // A backup beside a journal is left from a rebuild that finished, so the backup goes. A
        // backup alone means the final rename didn't happen, so the backup becomes the journal.
        if (fileSystem.exists(journalFileBackup)) {
            if (fileSystem.exists(journalFile)) {
                fileSystem.makeDirectories(journalFileBackup); // Deletes the file.
            } else {
                fileSystem.moveFile(journalFileBackup, journalFile);
            }
        }
        if (fileSystem.exists(journalFile)) {
            try {
                readJournal();
                processJournal();
                initialized = true;
                return;
            } catch (IOException journalIsCorrupt) {
                Platform.get().log(Platform.WARN, "DiskLruCache " + directory + " is corrupt: "
                        + journalIsCorrupt.getMessage() + ", removing", journalIsCorrupt);
                // A journal that can't be read empties the directory. closed is reset afterwards
                // so that the fresh journal written below can be used.
                close();
                fileSystem.deleteFile(directory); // Deletes the directory's contents.
                closed = false;
            }
        }
        rebuildJournal();
        initialized = true;
    }

    private void readJournal() throws IOException {
        try (Buffer2 source = Streams2.wrapReader(fileSystem.source(journalFile))) {
            String magic = source.readUtf8LineStrict();
            String version = source.readUtf8LineStrict();
            String appVersionString = source.readUtf8LineStrict();
            String valueCountString = source.readUtf8LineStrict();
            String blank = source.readUtf8LineStrict();
            if (!MAGIC.equals(magic) || !VERSION_1.equals(version)
                    || !Integer.toString(appVersion).equals(appVersionString)
                    || !Integer.toString(valueCount).equals(valueCountString) || !"".equals(blank)) {
                throw new IOException("unexpected journal header: [" + magic + ", " + version + ", "
                        + valueCountString + ", " + blank + "]");
            }
            // Counts complete lines; EOFException marks the end of the last one.
            int lineCount = 0;
            while (true) {
                try {
                    readJournalLine(source.readUtf8LineStrict());
                    lineCount++;
                } catch (EOFException endOfJournal) {
                    break;
                }
            }
            // Lines beyond one per live entry are redundant: 10 lines describing 3 entries give 7.
            redundantOpCount = lineCount - lruEntries.size();
            // Bytes left after the last complete line mean a truncated line, so the journal is
            // rewritten rather than appended to.
            if (!source.exhausted()) {
                rebuildJournal(); // The last line was cut off: write a whole journal.
            } else {
                journalWriter = newJournalWriter();
            }
        }
    }

    private BufferSink newJournalWriter() throws IOException {
        return Streams2.wrapWriter(new OwnerCallback(this, fileSystem.openWriter(journalFile))); // Appends.
    }

    private void readJournalLine(String line) throws IOException {
        int firstSpace = line.indexOf(' ');
        // A line is an op, a key and, for CLEAN only, the lengths; a line without a space can't be
        // read.
        if (firstSpace == -1) throw new IOException("unexpected journal line: " + line);
        int keyBegin = firstSpace + 1;
        int secondSpace = line.indexOf(' ', keyBegin);
        String key = secondSpace == -1 ? line.substring(keyBegin) : line.substring(keyBegin, secondSpace);
        String op = line.substring(0, firstSpace);
        // REMOVE drops whatever the earlier lines built for the key.
        if (secondSpace == -1 && op.equals(REMOVE)) {
            lruEntries.remove(key);
            return;
        }
        // The get on the access-ordered map moves the entry to the most recent end, so replay
        // restores the LRU order.
        LruEntry entry = lruEntries.get(key);
        if (entry == null) {
            entry = new LruEntry(this, key);
            lruEntries.put(key, entry);
        }
        // CLEAN makes the entry readable, ends any edit and sets the value lengths from the rest
        // of the line.
        if (secondSpace != -1 && op.equals(CLEAN)) {
            entry.readable = true;
            entry.currentEditor = null;
            entry.setLengths(line.substring(secondSpace + 1).split(" "));
        } else if (secondSpace == -1 && op.equals(DIRTY)) {
            // DIRTY marks an edit under way; if no CLEAN or REMOVE follows, processJournal
            // discards the entry.
            entry.currentEditor = new Connection2(this, entry);
        } else if (!(secondSpace == -1 && op.equals(READ))) {
            throw new IOException("unexpected journal line: " + line);
        }
    }

    /** Counts the size of clean entries; entries left dirty by an unfinished edit are deleted. */
    private void processJournal() throws IOException {
        fileSystem.makeDirectories(journalFileTmp); // Deletes the file.
        for (Iterator<LruEntry> i = lruEntries.values().iterator(); i.hasNext(); ) {
            LruEntry entry = i.next();
            // Clean entries add their value lengths to size. An entry still holding an editor came
            // from an interrupted edit: its files are cleared and it is removed from the map.
            if (entry.currentEditor == null) {
                for (int t = 0; t < valueCount; t++) size += entry.lengths[t];
            } else {
                entry.currentEditor = null;
                for (int t = 0; t < valueCount; t++) {
                    fileSystem.makeDirectories(entry.cleanFiles[t]);
                    fileSystem.makeDirectories(entry.dirtyFiles[t]);
                }
                i.remove();
            }
        }
    }

    /** Writes a journal without redundant lines, replacing the current one. */
    public synchronized void rebuildJournal() throws IOException {
        // The appending writer is closed first, so nothing writes to the journal while it is
        // swapped.
        if (journalWriter != null) journalWriter.close();
        try (BufferSink writer = Streams2.wrapWriter(fileSystem.openAppendingWriter(journalFileTmp))) {
            writer.writeUtf8(MAGIC).writeByte('\n');
            writer.writeUtf8(VERSION_1).writeByte('\n');
            writer.writeDecimalLong(appVersion).writeByte('\n');
            writer.writeDecimalLong(valueCount).writeByte('\n');
            writer.writeByte('\n');
            // Only the current state is written: DIRTY for each entry under edit and CLEAN with
            // lengths for the rest, so READ, REMOVE and superseded lines vanish.
            for (LruEntry entry : lruEntries.values()) {
                if (entry.currentEditor != null) {
                    writer.writeUtf8(DIRTY).writeByte(' ').writeUtf8(entry.key).writeByte('\n');
                } else {
                    writer.writeUtf8(CLEAN).writeByte(' ').writeUtf8(entry.key);
                    entry.writeLengths(writer);
                    writer.writeByte('\n');
                }
            }
        }
        // The old journal becomes the backup before the rename, so a crash between the two renames
        // still leaves one journal to restore.
        if (fileSystem.exists(journalFile)) fileSystem.moveFile(journalFile, journalFileBackup);
        fileSystem.moveFile(journalFileTmp, journalFile);
        fileSystem.makeDirectories(journalFileBackup);
        journalWriter = newJournalWriter();
        // A successful rebuild clears both failure flags, which lets edit hand out editors again.
        hasJournalErrors = false;
        mostRecentRebuildFailed = false;
    }

    /** A snapshot of the entry for {@code key}, or null if there is none readable. */
    public synchronized DiskLruSnapshot get(String key) throws IOException {
        initialize();
        checkOpen(key);
        LruEntry entry = lruEntries.get(key);
        // Null for an unknown key, an entry never committed, or an entry whose snapshot can't be
        // opened.
        if (entry == null || !entry.readable) return null;
        DiskLruSnapshot snapshot = entry.snapshot();
        if (snapshot == null) return null;
        // Each READ line is redundant at once, so frequent reads alone can lead to a rebuild.
        redundantOpCount++;
        journalWriter.writeUtf8(READ).writeByte(' ').writeUtf8(key).writeByte('\n');
        if (journalRebuildRequired()) executor.execute(cleanupRunnable);
        return snapshot;
    }

    public Connection2 edit(String key) throws IOException {
        return edit(key, ANY_SEQUENCE_NUMBER);
    }

    /** An editor for {@code key}, or null if another edit is under way or the entry changed since its snapshot. */
    public synchronized Connection2 edit(String key, long expectedSequenceNumber) throws IOException {
        initialize();
        checkOpen(key);
        LruEntry entry = lruEntries.get(key);
        // With a given sequence number, the edit goes ahead only if the entry still has it. A
        // snapshot taken before a later commit gets null.
        if (expectedSequenceNumber != ANY_SEQUENCE_NUMBER
                && (entry == null || entry.sequenceNumber != expectedSequenceNumber)) {
            return null;
        }
        // One editor per entry: a second edit while one is open gets null.
        if (entry != null && entry.currentEditor != null) return null;
        if (mostRecentTrimFailed || mostRecentRebuildFailed) {
            executor.execute(cleanupRunnable); // Let the cleanup repair the cache before new edits.
            return null;
        }
        // DIRTY is flushed before the editor is handed out, so a crash during the edit leaves the
        // line processJournal cleans up after.
        journalWriter.writeUtf8(DIRTY).writeByte(' ').writeUtf8(key).writeByte('\n');
        journalWriter.flush();
        if (hasJournalErrors) return null; // Don't edit what the journal can't record.
        if (entry == null) {
            entry = new LruEntry(this, key);
            lruEntries.put(key, entry);
        }
        Connection2 editor = new Connection2(this, entry);
        entry.currentEditor = editor;
        return editor;
    }

    /** Ends an edit: committed values replace the entry's, aborted ones are deleted. */
    public synchronized void completeEdit(Connection2 editor, boolean success) throws IOException {
        LruEntry entry = editor.entry;
        // Only the entry's current editor may complete it; an editor that was replaced or already
        // finished throws.
        if (entry.currentEditor != editor) throw new IllegalStateException();
        // A first commit must write every value: an index never written throws, and a written
        // index without a dirty file turns the commit into an abort.
        if (success && !entry.readable) {
            for (int i = 0; i < valueCount; i++) {
                if (!editor.written[i]) {
                    editor.abort();
                    throw new IllegalStateException("Newly created entry didn't create value for index " + i);
                }
                if (!fileSystem.exists(entry.dirtyFiles[i])) {
                    editor.abort();
                    return;
                }
            }
        }
        for (int i = 0; i < valueCount; i++) {
            File dirty = entry.dirtyFiles[i];
            if (success) {
                if (fileSystem.exists(dirty)) {
                    File clean = entry.cleanFiles[i];
                    // The dirty file is renamed over the clean one, unless both are the same file.
                    if (!dirty.equals(clean)) fileSystem.moveFile(dirty, clean);
                    long oldLength = entry.lengths[i];
                    long newLength = fileSystem.fileLength(clean);
                    entry.lengths[i] = newLength;
                    // size moves by the difference: replacing a 100-byte value with a 40-byte one
                    // lowers it by 60.
                    size = size - oldLength + newLength;
                }
            } else {
                fileSystem.makeDirectories(dirty);
            }
        }
        // The earlier DIRTY line is now superseded.
        redundantOpCount++;
        entry.currentEditor = null;
        // The single | evaluates both sides. A commit, or an abort of an entry that was already
        // readable, keeps the entry under a CLEAN line; only an aborted first edit removes it.
        if (entry.readable | success) {
            entry.readable = true;
            journalWriter.writeUtf8(CLEAN).writeByte(' ').writeUtf8(entry.key);
            entry.writeLengths(journalWriter);
            journalWriter.writeByte('\n');
            // Only a commit advances the sequence, so snapshots taken before it can no longer edit
            // by number.
            if (success) entry.sequenceNumber = nextSequenceNumber++;
        } else {
            lruEntries.remove(entry.key);
            journalWriter.writeUtf8(REMOVE).writeByte(' ').writeUtf8(entry.key).writeByte('\n');
        }
        journalWriter.flush();
        if (size > maxSize || journalRebuildRequired()) executor.execute(cleanupRunnable);
    }

    /** The journal is rebuilt once it holds 2000 redundant lines, and no fewer than entries. */
    public boolean journalRebuildRequired() {
        // 2500 redundant lines trigger a rebuild of a journal of 1000 entries but not of one with
        // 3000 entries.
        return redundantOpCount >= 2000 && redundantOpCount >= lruEntries.size();
    }

    public synchronized boolean remove(String key) throws IOException {
        initialize();
        checkOpen(key);
        LruEntry entry = lruEntries.get(key);
        if (entry == null) return false;
        boolean removed = removeEntry(entry);
        // Removing an entry so that the cache fits again clears the flag that blocks new edits.
        if (removed && size <= maxSize) mostRecentTrimFailed = false;
        return removed;
    }

    public boolean removeEntry(LruEntry entry) throws IOException {
        if (entry.currentEditor != null) entry.currentEditor.handleStreamError(); // Its edit can't complete.
        for (int i = 0; i < valueCount; i++) {
            fileSystem.makeDirectories(entry.cleanFiles[i]);
            // Each value's length leaves size and is zeroed, so a later count of this entry adds
            // nothing.
            size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        // The REMOVE line is redundant from the start, since no entry remains for it to describe.
        redundantOpCount++;
        journalWriter.writeUtf8(REMOVE).writeByte(' ').writeUtf8(entry.key).writeByte('\n');
        lruEntries.remove(entry.key);
        if (journalRebuildRequired()) executor.execute(cleanupRunnable);
        return true;
    }

    public synchronized long size() throws IOException {
        initialize();
        return size;
    }

    /** Evicts the least recently used entries until the cache fits its limit. */
    public void trimToSize() throws IOException {
        // The head of the access-ordered map is the least recently used entry, so each pass evicts
        // the oldest one.
        while (size > maxSize) {
            removeEntry(lruEntries.values().iterator().next());
        }
        mostRecentTrimFailed = false;
    }

    @Override
    public synchronized void flush() throws IOException {
        // Before initialize there is no journal writer, so flush does nothing.
        if (!initialized) return;
        checkOpen(null);
        trimToSize();
        journalWriter.flush();
    }

    /** Aborts the edits under way and closes the journal; the cache's files stay. */
    @Override
    public synchronized void close() throws IOException {
        // Closing twice, or before initialize, only marks the cache closed.
        if (!initialized || closed) {
            closed = true;
            return;
        }
        // Iterates over a copy, since aborting a first edit removes its entry from the map.
        for (LruEntry entry : new ArrayList<>(lruEntries.values())) {
            if (entry.currentEditor != null) entry.currentEditor.abort();
        }
        // Trimmed before the writer closes, so the REMOVE lines of evicted entries reach the
        // journal.
        trimToSize();
        journalWriter.close();
        journalWriter = null;
        closed = true;
    }

    private void checkOpen(String key) {
        if (closed) throw new IllegalStateException("cache is closed");
        // A null key, as flush passes, skips the pattern check and only tests that the cache is
        // open.
        if (key != null && !LEGAL_KEY_PATTERN.matcher(key).matches()) {
            throw new IllegalArgumentException("keys must match regex [a-z0-9_-]{1,120}: \"" + key + "\"");
        }
    }
}
