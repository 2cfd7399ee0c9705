/*
 * Pairs a value with a type name and a handler, and turns it into a stream on demand; the static
 * getters read the fields of a given source.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

/**
 * Content of a given type (a MIME type name) that a {@link DataTransferHandler} writes out;
 * {@link #getInputStream()} reads what the handler writes.
 */
public class ContentSource {
    private final Object content;
    private final String name;
    private final DataTransferHandler handler;

    public ContentSource(Object content, String name, DataTransferHandler handler) {
        this.content = content;
        this.name = name;
        this.handler = handler;
    }

    public static Object getContent(ContentSource source) {
        return source.content;
    }

    public static String getName(ContentSource source) {
        return source.name;
    }

    public InputStream getInputStream() throws IOException {
        if (content instanceof InputStream) {
            return (InputStream) content;
        }
        if (handler == null) {
            return null;
        }
        // The caller gets the connected reading end at once while a separate thread fills the
        // writing end, because java.io piped streams may deadlock when one thread does both; with
        // no handler there is nothing to write, so null is returned instead.
        PipedOutputStream pipe = new PipedOutputStream();
        PipedInputStream in = new PipedInputStream(pipe);
        new Thread(new PipeWriterTask(this, handler, pipe)).start();
        return in;
    }
}
