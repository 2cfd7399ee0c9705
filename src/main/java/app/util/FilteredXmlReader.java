/*
 * An XMLReader whose parse calls ignore their argument and draw input from the SafeSaxSource given
 * at construction. That source supplies a delegate and a tag, and the delegate parses into an
 * XMLFilterImpl that carries whatever ContentHandler was set. Feature and property lookups accept
 * only a few names that are computed at call time, and any other name raises
 * SAXNotRecognizedException. When parsing fails, the stored error handler receives a fatal error
 * and the failure is still thrown to the caller. The content handler lives inside the filter, so
 * set it before calling parse.
 */
package app.util;

import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLFilter;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.XMLFilterImpl;

public class FilteredXmlReader implements XMLReader {
    /**
     * Null until setErrorHandler is called; doParse checks for null before reporting to it.
     */
    public ErrorHandler errorHandler;
    public final SafeSaxSource filterHost;
    public LexicalHandler lexicalHandler;
    public DTDHandler dtdHandler = null;
    public EntityResolver entityResolver = null;
    /**
     * This same object is passed to the delegate in doParse, so parse events reach the handler
     * registered through setContentHandler.
     */
    public XMLFilter xmlFilter = new XMLFilterImpl();

    public FilteredXmlReader(SafeSaxSource filteringSource) {
        this.filterHost = filteringSource;
    }

    @Override // org.xml.sax.XMLReader
    public void parse(InputSource input) throws SAXException {
        // The InputSource is never read, so parse(input) and parse(systemId) behave identically
        // and both parse whatever filterHost supplies.
        doParse();
    }

    @Override // org.xml.sax.XMLReader
    public void parse(String systemId) throws SAXException {
        doParse();
    }

    @Override // org.xml.sax.XMLReader
    public boolean getFeature(String name) throws SAXNotRecognizedException {
        short s = (short) (XorShiftState.seedValue() ^ 0xffffa3e5);
        // decode the name of the feature reported as enabled
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            iArr[i] = category.decodeValue(category.encodeValue(codePoint) - (s + i));
            i++;
        }
        // Three outcomes: matching the first computed name reports the feature as enabled,
        // matching the second computed name reports it as disabled, and any other name throws.
        if (name.equals(new String(iArr, 0, i))) {
            return true;
        }
        if (!name.equals(StringDecoderC.decodeString("", (short) (SeedProvider.seedValue() ^ 0xffffdcc4), (short) (SeedProvider.seedValue() ^ 0xfffff05c)))) {
            throw new SAXNotRecognizedException(name);
        }
        return false;
    }

    @Override // org.xml.sax.XMLReader
    public void setFeature(String name, boolean value) throws SAXNotRecognizedException {
        short s = (short) (KeyProviderC.nextValue() ^ 0xfffffe5e);
        short s2 = (short) (KeyProviderC.nextValue() ^ 0xffffe247);
        // decode the name of the feature that may only be enabled
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            iArr[i] = category.decodeValue(category.encodeValue(codePoint) - (s + i) - s2);
            i++;
        }
        // Setting the first computed name to true returns at once; otherwise the call succeeds
        // only for the second computed name with value false, and every other combination throws.
        if (name.equals(new String(iArr, 0, i)) && value) {
            return;
        }
        if (!name.equals(PlainStringDecoder.decodePlainString("", (short) (RandomBits.getSeed() ^ 0xd75), (short) (RandomBits.getSeed() ^ 0x3292))) || value) {
            throw new SAXNotRecognizedException(name);
        }
    }

    @Override // org.xml.sax.XMLReader
    public Object getProperty(String name) throws SAXNotRecognizedException {
        // Exactly one property name is recognized. It returns the stored lexical handler, which
        // stays null until setProperty stores one.
        if (!CryptoUtils.decodeString("", (short) (KeyProviderC.nextValue() ^ 0xffff8b4a), (short) (KeyProviderC.nextValue() ^ 0xffffbce7)).equals(name)) {
            throw new SAXNotRecognizedException(name);
        }
        return this.lexicalHandler;
    }

    @Override // org.xml.sax.XMLReader
    public void setProperty(String name, Object value) throws SAXNotRecognizedException {
        if (!StringDecoderA2.decodeStringKeyed("", (short) (MersenneTwister.getSeedInt() ^ 0xfffff8fe)).equals(name)) {
            throw new SAXNotRecognizedException(name);
        }
        // A value that is not a LexicalHandler fails this cast with ClassCastException, while null
        // is stored as is.
        this.lexicalHandler = (LexicalHandler) value;
    }

    @Override // org.xml.sax.XMLReader
    public void setEntityResolver(EntityResolver handler) {
        this.entityResolver = handler;
    }

    @Override // org.xml.sax.XMLReader
    public EntityResolver getEntityResolver() {
        return this.entityResolver;
    }

    @Override // org.xml.sax.XMLReader
    public void setDTDHandler(DTDHandler handler) {
        this.dtdHandler = handler;
    }

    @Override // org.xml.sax.XMLReader
    public DTDHandler getDTDHandler() {
        return this.dtdHandler;
    }

    @Override // org.xml.sax.XMLReader
    public void setContentHandler(ContentHandler handler) {
        // The handler is kept in the filter, not in a field of this class, so getContentHandler
        // reads it back from there.
        this.xmlFilter.setContentHandler(handler);
    }

    @Override // org.xml.sax.XMLReader
    public ContentHandler getContentHandler() {
        return this.xmlFilter.getContentHandler();
    }

    @Override // org.xml.sax.XMLReader
    public void setErrorHandler(ErrorHandler handler) {
        this.errorHandler = handler;
    }

    @Override // org.xml.sax.XMLReader
    public ErrorHandler getErrorHandler() {
        return this.errorHandler;
    }

    /**
     * Runs the delegate from filterHost against its tag. A NestedException is wrapped in a
     * SAXParseException that has no public or system id and line and column set to -1. That
     * exception goes to the error handler as fatal if a handler is set, and is then thrown either
     * way. If fatalError throws first, its own exception propagates instead.
     */
    public void doParse() throws SAXException {
        try {
            // The cast requires xmlFilter to still hold an XMLFilterImpl; storing any other
            // XMLFilter in the field makes this line throw ClassCastException.
            SafeSaxSource.getDelegate(this.filterHost).parse(SafeSaxSource.getTag(this.filterHost), (XMLFilterImpl) this.xmlFilter);
        } catch (NestedException e) {
            SAXParseException ex = new SAXParseException(e.getMessage(), null, null, -1, -1, e);
            ErrorHandler handler = this.errorHandler;
            if (handler != null) {
                handler.fatalError(ex);
            }
            throw ex;
        }
    }
}
