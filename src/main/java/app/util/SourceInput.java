/*
 * Holds what identifies one input source: public id, system id, base URI and encoding, plus a
 * character stream, a byte stream or both. The constructors fill these fields in different
 * combinations, and setters can change every field later. getReader, getInputStream and
 * getBaseSystemId return the same values as getCharacterStream, getByteStream and getBaseUri.
 */
package app.util;

import java.io.InputStream;
import java.io.Reader;

public class SourceInput {
    public Reader characterStream;
    public InputStream byteStream;
    public String systemId;
    public String publicId;
    public String baseUri;
    public String encoding;

    /**
     * Copies only identifiers from srcLoc; both streams and the encoding stay null until they are
     * set.
     */
    public SourceInput(SourceIdentifier srcLoc) {
        this.publicId = srcLoc.getPublicId();
        this.systemId = srcLoc.getBaseSystemId();
        this.baseUri=srcLoc.getSystemId();
    }

    /**
     * Identifiers only; both streams and the encoding stay null.
     */
    public SourceInput(String publicId, String systemId, String baseUri) {
        this.publicId = publicId;
        this.systemId = systemId;
        this.baseUri = baseUri;
    }

    /**
     * Byte-stream form; characterStream stays null, so getReader returns null until a reader is
     * set.
     */
    public SourceInput(String publicId, String systemId, String baseUri, InputStream byteStream, String encoding) {
        this.publicId = publicId;
        this.systemId = systemId;
        this.baseUri = baseUri;
        this.byteStream = byteStream;
        this.encoding = encoding;
    }

    /**
     * Character-stream form; byteStream stays null, so getInputStream returns null until a stream
     * is set.
     */
    public SourceInput(String publicId, String systemId, String baseUri, Reader characterStream, String encoding) {
        this.publicId = publicId;
        this.systemId = systemId;
        this.baseUri = baseUri;
        this.characterStream = characterStream;
        this.encoding = encoding;
    }

    public String getBaseUri() {
        return baseUri;
    }

    public String getPublicId() {
        return publicId;
    }

    /**
     * The encoding is only stored; nothing in this class reads or converts a stream with it.
     */
    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public Reader getCharacterStream() {
        return characterStream;
    }

    public String getSystemId() {
        return systemId;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setBaseUri(String baseUri) {
        this.baseUri = baseUri;
    }

    public void setCharacterStream(Reader characterStream) {
        this.characterStream = characterStream;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }

    public InputStream getByteStream() {
        return byteStream;
    }

    public void setByteStream(InputStream byteStream) {
        this.byteStream = byteStream;
    }

    /** The character stream, the byte stream and the base URI under the names a text reader uses. */
    public Reader getReader() {
        return getCharacterStream();
    }

    public InputStream getInputStream() {
        return getByteStream();
    }

    /**
     * Returns baseUri, so it follows setBaseUri, not setSystemId.
     */
    public String getBaseSystemId() {
        return getBaseUri();
    }
}
