package app.util;

import java.io.InputStream;

/** The exception-keeping stream a decode reads through; released when the decode is done. */
public class ReadTracker extends ExceptionCapturingStream {
    public static ReadTracker wrap(InputStream toWrap) {
        return new ReadTracker(toWrap);
    }

    public ReadTracker(InputStream wrapped) {
        super(wrapped);
    }

    public void release() {
        exception = null;
        wrapped = null;
    }
}
