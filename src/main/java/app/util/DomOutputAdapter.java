/*
 * Implements the DOM Load and Save output target as a plain holder: each setter stores its
 * argument in a field, and the matching getter returns it unchanged. All four fields start null,
 * and no setter checks its input or clears the others, so a serializer using this object sees
 * whatever mix of byte stream, character stream, system id and encoding the caller set.
 */
package app.util;

import java.io.OutputStream;
import java.io.Writer;

import org.w3c.dom.ls.LSOutput;

/**
 * LSOutput impl
 */
public class DomOutputAdapter
        implements LSOutput {

    /**
     * LSOutput.getByteStream stub
     */
    @Override
    public OutputStream getByteStream() {
        return m_byteStream;
    }

    /**
     * LSOutput.getCharacterStream stub
     */
    @Override
    public Writer getCharacterStream() {
        return m_charStream;
    }

    /**
     * LSOutput.getEncoding stub
     */
    @Override
    public String getEncoding() {
        return m_encoding;
    }

    /**
     * LSOutput.getSystemId stub
     */
    @Override
    public String getSystemId() {
        return m_systemId;
    }


    /**
     * LSOutput.setByteStream stub
     */
    @Override
    public void setByteStream(OutputStream byteStream) {
        m_byteStream = byteStream;
    }

    /**
     * LSOutput.setCharacterStream stub
     */
    @Override
    public void setCharacterStream(Writer characterStream) {
        m_charStream = characterStream;
    }

    /**
     * LSOutput.setEncoding stub
     */
    @Override
    public void setEncoding(String encoding) {
        m_encoding = encoding;
    }

    /**
     * LSOutput.setSystemId stub
     */
    @Override
    public void setSystemId(String systemId) {
        m_systemId = systemId;
    }

    /**
     * These fields are public as well as reachable through the accessors, so a direct write here
     * is what the getters return next.
     */
    public Writer m_charStream = null;
    public OutputStream m_byteStream = null;
    public String m_systemId = null;
    public String m_encoding = null;
}
