package app.util;

import javax.xml.transform.Result;

import org.xml.sax.ContentHandler;

/** The marshaller of a binding context: writes a bound object as XML. */
public interface LoadedSchema {
    void setProperty(String name, Object value) throws NestedException;

    void marshal(Object value, Result result) throws NestedException;

    /** Writes the object as SAX events to the handler. */
    void parse(Object value, ContentHandler handler) throws NestedException;
}
