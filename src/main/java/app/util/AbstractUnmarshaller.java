/*
 * Turns many XML inputs (Source, File, URL, InputStream, Reader, InputSource) into a SAX
 * InputSource and passes it, with an XMLReader, to the abstract parse method that subclasses
 * supply. Streams, readers, files and URLs all funnel through the final unmarshal(InputSource),
 * which uses one XMLReader that is built on first use and then cached in the xmlReader field. A
 * SAXSource can bring its own reader instead. Null inputs and null property names raise
 * IllegalArgumentException, and any named property raises UnsupportedPropertyException. The StAX,
 * typed, schema, adapter and event-handler entry points throw UnsupportedOperationException.
 */
package app.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public abstract class AbstractUnmarshaller implements XmlBinding {

    /**
     * Default filter, and the one setAttachmentHandler installs again when it is given null;
     * createMarshaller hands this same instance back.
     */
    public EventFilter eventHandler = new ErrorReporter3();
    /**
     * Only stored and read back by isValidating; getXmlReader builds a non-validating parser
     * whatever this holds.
     */
    public boolean validating = false;
    /**
     * Stays null until the first getXmlReader call succeeds, then is reused by every later parse
     * that has no reader of its own.
     */
    public XMLReader xmlReader;

    public AbstractUnmarshaller() {
        this.xmlReader = null;
    }

    /**
     * Builds the reader lazily and caches it, so the factory and parser are created once per
     * instance rather than once per document.
     */
    public XMLReader getXmlReader() throws NestedException {
        if (this.xmlReader == null) {
            try {
                SAXParserFactory spf = SAXParserFactory.newInstance();
                // Namespace awareness must be on so that parse sees namespace URIs and local names
                // rather than raw prefixed names.
                spf.setNamespaceAware(true);
                spf.setValidating(false);
                XMLReader reader = spf.newSAXParser().getXMLReader();
                // The features are set one at a time. If one is rejected, the ones after it are
                // skipped, but the reader is still cached and used.
                try {
                    // keep external entities and DTDs out of parsed documents
                    reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                } catch (SAXException ignored) {
                    // the parser does not support one of these features
                }
                // The reader is cached only after it is built and configured. If the factory
                // throws, the exception is wrapped in NestedException, the field stays null, and
                // the next call tries again.
                this.xmlReader = reader;
            } catch (ParserConfigurationException e) {
                throw new NestedException(e);
            } catch (SAXException e) {
                throw new NestedException(e);
            }
        }
        return this.xmlReader;
    }

    @Override
    public Object unmarshal(Source source) throws NestedException {
        if (source != null) {
            if (source instanceof SAXSource) {
                return unmarshalSaxSource((SAXSource) source);
            }
            if (source instanceof StreamSource) {
                // Going through unmarshal(InputSource) makes this path use the shared cached
                // reader and its null check.
                return unmarshal(toInputSource((StreamSource) source));
            }
            if (source instanceof DOMSource) {
                return unmarshal(((DOMSource) source).getNode());
            }
            throw new IllegalArgumentException();
        }
        // decode the error message
        String prefix = TextDecoder.decode("", (short) (DeviceSeedSource.seed() ^ 0x755));
        short key = (short) (BuildSeedSource.nextInt() ^ 0xfffff765);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category lookup = Utf8Category.kindOf(nextChar);
            codes[i] = lookup.decodeValue(lookup.encodeValue(nextChar) - (ShortTable.table[i % ShortTable.table.length] ^ (key + i)));
            i++;
        }
        // Reached only when the source is null.
        throw new IllegalArgumentException(Messages.concat(prefix, new String(codes, 0, i)));
    }

    /**
     * Falls back to the shared reader when the SAXSource carries none. Its InputSource goes
     * straight to parse, so this path skips the null check in unmarshal(InputSource).
     */
    private Object unmarshalSaxSource(SAXSource source) throws NestedException {
        XMLReader xmlReader = source.getXMLReader();
        return parse(xmlReader == null ? getXmlReader() : xmlReader, source.getInputSource());
    }

    @Override
    public final Object unmarshal(InputSource source) throws NestedException {
        if (source != null) {
            return parse(getXmlReader(), source);
        }
        // decode the error message
        String prefix = StringUnmasker.decode("", (short) (XorShiftState.seedValue() ^ 0xfffff4a8));
        short key = (short) (DeviceSeedSource.seed() ^ 0x4c34);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category lookup = Utf8Category.kindOf(nextChar);
            codes[i] = lookup.decodeValue(key + key + key + i + lookup.encodeValue(nextChar));
            i++;
        }
        throw new IllegalArgumentException(Messages.concat(prefix, new String(codes, 0, i)));
    }

    private Object unmarshalString(String source) throws NestedException {
        // The string becomes the InputSource's system id, so the SAX parser opens and reads that
        // location itself.
        return unmarshal(new InputSource(source));
    }

    @Override
    public final Object unmarshal(URL source) throws NestedException {
        if (source != null) {
            // The URL's external form is used as a system id; no stream is opened here.
            return unmarshalString(source.toExternalForm());
        }
        throw new IllegalArgumentException(Messages.concat(PairKeyDecoder.decode("",
                (short) (ConfigSeedSource.seed() ^ 0xffff84b9), (short) (ConfigSeedSource.seed() ^ 0xfffff3e8)),
                LegacyUtils.decodeStringShift("", (short) (SeedProvider.seed() ^ 0xffffff07))));
    }

    @Override
    public final Object unmarshal(File source) throws NestedException {
        if (source != null) {
            try {
                // The file is opened and buffered here. A FileNotFoundException is rethrown as
                // IllegalArgumentException with the same message, not as NestedException.
                return unmarshal(new BufferedInputStream(new FileInputStream(source)));
            } catch (FileNotFoundException e) {
                throw new IllegalArgumentException(e.getMessage());
            }
        } else {
            throw new IllegalArgumentException(Messages.concat(PairKeyDecoder.unmask("",
                    (short) (BuildSeedSource.nextInt() ^ 0xffff9136), (short) (BuildSeedSource.nextInt() ^ 0xffffddb9)),
                    StringDecoderA.decode("", (short) (SeedProvider.seed() ^ 0xffff8a0a), (short) (SeedProvider.seed() ^ 0xffffe476))));
        }
    }

    @Override
    public final Object unmarshal(InputStream source) throws NestedException {
        if (source != null) {
            // No encoding is set on the InputSource, so the parser works out the encoding from the
            // bytes.
            return unmarshal(new InputSource(source));
        }
        throw new IllegalArgumentException(Messages.concat(CharShiftDecoder.decode("",
                (short) (SeedGenerator.getSeed() ^ 0xfffff558), (short) (SeedGenerator.getSeed() ^ 0xfffff87c)),
                LegacyUtils.decodeStringPair("", (short) (XorShiftState.seedValue() ^ 0xfffff0da), (short) (XorShiftState.seedValue() ^ 0xffff8201))));
    }

    @Override
    public final Object unmarshal(Reader source) throws NestedException {
        if (source != null) {
            return unmarshal(new InputSource(source));
        }
        throw new IllegalArgumentException(Messages.concat(StringUnmasker.unmask("",
                (short) (BuildSeedSource.nextInt() ^ 0xfffff2a0)),
                StringDecoderA.unmask("", (short) (XorShiftState.seedValue() ^ 0xffffcc63), (short) (XorShiftState.seedValue() ^ 0xffffbc0d))));
    }

    /**
     * Copies the system id, byte stream and reader one to one; fields that are null in the
     * StreamSource stay null. When both streams are set, SAX reads the character stream and
     * ignores the byte stream.
     */
    public static InputSource toInputSource(StreamSource streamSource) {
        InputSource inputSource = new InputSource();
        inputSource.setSystemId(streamSource.getSystemId());
        inputSource.setByteStream(streamSource.getInputStream());
        inputSource.setCharacterStream(streamSource.getReader());
        return inputSource;
    }

    @Override
    public boolean isValidating() throws NestedException {
        return this.validating;
    }

    @Override
    public void setAttachmentHandler(EventFilter handler) throws NestedException {
        if (handler == null) {
            this.eventHandler = new ErrorReporter3();
        } else {
            this.eventHandler = handler;
        }
    }

    @Override
    public void setValidating(boolean validating) throws NestedException {
        this.validating = validating;
    }

    @Override
    public EventFilter createMarshaller() throws NestedException {
        return this.eventHandler;
    }

    /**
     * Unwraps the cause held by a SAXException. A DetailedException cause is returned as it is, a
     * RuntimeException cause is thrown unchanged, and any other cause is wrapped in a new
     * DetailedException. With no cause, the SAXException itself is wrapped. The caller must throw
     * the returned exception itself.
     */
    public DetailedException convertException(SAXException loadException) {
        Exception exception = loadException.getException();
        if (exception instanceof DetailedException) {
            return (DetailedException) exception;
        }
        if (exception instanceof RuntimeException) {
            throw ((RuntimeException) exception);
        } else if (exception != null) {
            return new DetailedException(exception);
        } else {
            return new DetailedException(loadException);
        }
    }

    @Override
    public void setProperty(String name, Object value) throws UnsupportedPropertyException {
        if (name != null) {
            throw new UnsupportedPropertyException(name, value);
        }
        throw new IllegalArgumentException(Messages.concat(CharShiftDecoder.unmask("",
                (short) (RuntimeSeedSource.getSeedInt() ^ 0xffffe193)),
                TextDecoder.unmask("", (short) (RuntimeSeedSource.getSeedInt() ^ 0xffff8f20))));
    }

    @Override
    public Object getProperty(String name) throws UnsupportedPropertyException {
        if (name != null) {
            throw new UnsupportedPropertyException(name);
        }
        // decode the error message
        short seed = (short) (RandomBits.getSeed() ^ 0x6a43);
        short seed2 = (short) (RandomBits.getSeed() ^ 0xa33);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category lookup = Utf8Category.kindOf(nextChar);
            int encoded = lookup.encodeValue(nextChar);
            codes[i] = lookup.decodeValue((ShortTable.table[i % ShortTable.table.length] ^ (seed + seed + (i * seed2))) + encoded);
            i++;
        }
        String str = new String(codes, 0, i);
        short key = (short) (DeviceSeedSource.seed() ^ 0x11f8);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int nextChar2 = cursor2.nextChar();
            Utf8Category lookup2 = Utf8Category.kindOf(nextChar2);
            codes2[i2] = lookup2.decodeValue((key ^ i2) + lookup2.encodeValue(nextChar2));
            i2++;
        }
        throw new IllegalArgumentException(Messages.concat(str, new String(codes2, 0, i2)));
    }

    @Override
    public Object unmarshal(XMLEventReader reader) throws NestedException {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object unmarshal(XMLStreamReader reader) throws NestedException {
        throw new UnsupportedOperationException();
    }

    @Override
    public <T> BoundElement<T> unmarshal(Node node, Class<T> type) throws NestedException {
        throw new UnsupportedOperationException();
    }

    @Override
    public <T> BoundElement<T> unmarshal(Source source, Class<T> type) throws NestedException {
        throw new UnsupportedOperationException();
    }

    @Override
    public <T> BoundElement<T> unmarshal(XMLStreamReader reader, Class<T> type) throws NestedException {
        throw new UnsupportedOperationException();
    }

    @Override
    public <T> BoundElement<T> unmarshal(XMLEventReader reader, Class<T> type) throws NestedException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setSchema(Schema schema) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Schema getSchema() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setListener(BidiConverter adapter) {
        if (adapter != null) {
            setAdapter((Class) adapter.getClass(), adapter);
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public <A extends BidiConverter> void setAdapter(Class<A> type, A adapter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public <A extends BidiConverter> A getAdapter(Class<A> type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setEventHandler(EventSink handler) {
        throw new UnsupportedOperationException();
    }

    @Override
    public EventSink getEventHandler() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setSchemaEventHandler(SchemaEventSink eventHandler) {
        throw new UnsupportedOperationException();
    }

    @Override
    public SchemaEventSink getSchemaEventHandler() {
        throw new UnsupportedOperationException();
    }

    /**
     * Subclass hook. On every path in this class the reader is non-null; the InputSource is
     * null-checked everywhere except on the SAXSource path.
     */
    public abstract Object parse(XMLReader xMLReader, InputSource inputSource) throws NestedException;
}
