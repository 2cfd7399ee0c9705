package app.util;

import java.io.FilterReader;
import java.io.InputStream;
import java.util.Locale;

import org.apache.xerces.impl.io.UTF8Reader;

/** A UTF-8 reader over a stream (xercesImpl's), its errors worded by the reporter's formatter. */
public class StreamReaderUtf8 extends FilterReader {
    public StreamReaderUtf8(InputStream stream, int size, MessageSource messages, Locale locale) {
        super(new UTF8Reader(stream, size, messages == null ? null : messages::formatMessage, locale));
    }
}
