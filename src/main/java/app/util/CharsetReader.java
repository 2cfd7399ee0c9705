package app.util;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

/** Reads the characters of a source, in the charset its byte order mark names, else the one given. */
public final class CharsetReader extends Reader {

    public final Buffer2 source;
    public final Charset charset;
    public boolean closed;
    public Reader delegate;

    public CharsetReader(Buffer2 source, Charset charset) {
        this.source = source;
        this.charset = charset;
    }

    @Override
    public int read(char[] cbuf, int off, int len) throws IOException {
        if (closed) throw new IOException("Stream closed");
        Reader delegate = this.delegate;
        if (delegate == null) {
            Charset charset = CacheUtil.detectCharset(source, this.charset);
            delegate = this.delegate = new InputStreamReader(source.inputStream(), charset);
        }
        return delegate.read(cbuf, off, len);
    }

    @Override
    public void close() throws IOException {
        closed = true;
        if (delegate != null) {
            delegate.close();
        } else {
            source.close();
        }
    }
}
