package app.util;

import java.io.FilterReader;
import java.io.InputStream;
import java.util.Locale;

import org.apache.xerces.impl.io.UTF16Reader;

/** A big-endian UTF-16 reader over a stream (xercesImpl's), its errors worded by the reporter's formatter. */
public class StreamReaderUtf16 extends FilterReader {
    public StreamReaderUtf16(InputStream stream, int size, MessageSource messages, Locale locale) {
        super(new UTF16Reader(stream, size, true, messages == null ? null : messages::formatMessage, locale));
    }
}
