/*
 * Implements FileSystem directly on java.io.File and Streams2. The writer openers retry once after
 * creating missing parent directories. makeDirectories removes whatever sits at the path, and
 * moveFile uses it to clear the destination before renaming. deleteFile recursively empties a
 * directory. Failures raise IOException whose message is built from encoded text followed by the
 * file path.
 */
package app.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class NullFileSystem implements FileSystem {
    @Override
    public InnerStream openStream(final File file) throws FileNotFoundException {
        // Opens the file as a source with no retry and no directory creation.
        return Streams2.sourceOf(file);
    }

    @Override
    public Sink openAppendingWriter(final File file) throws FileNotFoundException {
        try {
            // First attempt. On FileNotFoundException the parent directories are created and the
            // open is tried once more; a second failure propagates to the caller.
            return Streams2.sinkOf(file);
        } catch (final FileNotFoundException e) {
            file.getParentFile().mkdirs();
            return Streams2.sinkOf(file);
        }
    }

    @Override
    public Sink openWriter(final File file) throws FileNotFoundException {
        try {
            // Same retry pattern as openAppendingWriter, but through appendingSinkOf.
            return Streams2.appendingSinkOf(file);
        } catch (final FileNotFoundException e) {
            file.getParentFile().mkdirs();
            return Streams2.appendingSinkOf(file);
        }
    }

    @Override
    public void makeDirectories(final File file) throws IOException {
        // Deletes the file or empty directory at the path. It throws only when delete failed and
        // the path still exists, so a path that was already missing passes silently.
        if (!file.delete() && file.exists()) {
            final StringBuilder builder = new StringBuilder();
            final short s = (short) (KeyProviderC.getKey() ^ 0xffff9f64);
            final short s1 = (short) (KeyProviderC.getKey() ^ 0xffffbac6);
            // Builds the message text from an encoded string.
            final int[] codes = new int["".length()];
            final CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                final int c = cursor.nextChar();
                final Utf8Category category = Utf8Category.kindOf(c);
                codes[i] = category.decodeValue(category.encodeValue(c) - (s + i) + s1);
                i++;
            }
            final String message = builder.append(new String(codes, 0, i)).append(file).toString();
            throw new IOException(message);
        }
    }

    @Override
    public boolean exists(final File file) {
        return file.exists();
    }

    @Override
    public long fileLength(final File file) {
        return file.length();
    }

    @Override
    public void moveFile(final File source, final File to) throws IOException {
        // Clears the destination first, so an existing file or empty directory at the target does
        // not block the rename.
        makeDirectories(to);
        // renameTo reports failure by returning false rather than throwing. The false case is
        // turned into an IOException that names both source and destination.
        if (source.renameTo(to)) {
            return;
        }
        final StringBuilder builder = new StringBuilder();
        final short s = (short) (RandomBits.getSeed() ^ 0x37c4);
        // Builds the message text from encoded strings.
        final int[] codes = new int["".length()];
        final CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            final int c = cursor.nextChar();
            final Utf8Category category = Utf8Category.kindOf(c);
            final int value = category.encodeValue(c);
            final short[] keys = KeyTable.KEYS;
            codes[i] = category.decodeValue(value - (keys[i % keys.length] ^ s + i));
            i++;
        }
        final StringBuilder builder1 = builder.append(new String(codes, 0, i)).append(source);
        final short s1 = (short) (SeedProvider.seedValue() ^ 0xffffd062);
        final int[] codes1 = new int["".length()];
        final CharCursor cursor1 = new CharCursor("");
        int i1 = 0;
        while (cursor1.hasNext()) {
            final int c = cursor1.nextChar();
            final Utf8Category category = Utf8Category.kindOf(c);
            final int value = category.encodeValue(c);
            final short[] keys = KeyTable.KEYS;
            codes1[i1] = category.decodeValue((keys[i1 % keys.length] ^ s1 + s1 + i1) + value);
            i1++;
        }
        final String message = builder1.append(new String(codes1, 0, i1)).append(to).toString();
        throw new IOException(message);
    }

    @Override
    public void deleteFile(final File file) throws IOException {
        // listFiles returns null when the path is not a directory or cannot be read; that case
        // goes to the else branch and throws.
        final File[] files = file.listFiles();
        if (files != null) {
            for (final File child : files) {
                // Subdirectories are emptied first, because File.delete returns false for a
                // non-empty directory.
                if (child.isDirectory()) {
                    deleteFile(child);
                }
                // Stops at the first child that cannot be deleted, and children already deleted
                // stay deleted. The directory itself is kept: for dir containing a/b.txt and
                // c.txt, b.txt goes before a, then c.txt, leaving dir empty.
                if (child.delete()) {
                    continue;
                }
                final StringBuilder builder = new StringBuilder();
                final short s = (short) (RandomBits.getSeed() ^ 0x2129);
                final int[] codes = new int["".length()];
                final CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    final int c = cursor.nextChar();
                    final Utf8Category category = Utf8Category.kindOf(c);
                    codes[i] = category.decodeValue(category.encodeValue(c) - (s + s + i));
                    i++;
                }
                final String message = builder.append(new String(codes, 0, i)).append(child).toString();
                throw new IOException(message);
            }
        } else {
            final StringBuilder builder = new StringBuilder();
            final short s = (short) (KeyProviderA.getKey() ^ 0xffffbd43);
            final int[] codes = new int["".length()];
            final CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                final int c = cursor.nextChar();
                final Utf8Category category = Utf8Category.kindOf(c);
                codes[i] = category.decodeValue(s + s + i + category.encodeValue(c));
                i++;
            }
            final String message = builder.append(new String(codes, 0, i)).append(file).toString();
            throw new IOException(message);
        }
    }
}
