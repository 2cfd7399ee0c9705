package app.util;

import java.io.BufferedInputStream;
import java.io.InputStream;

/** Reads a stream through a buffer so that it supports mark and reset. */
public final class MarkableInputStream extends BufferedInputStream {
    public MarkableInputStream(InputStream in) {
        super(in);
    }
}
