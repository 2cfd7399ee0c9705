/*
 * Declares a contract for reading XML into objects. Many unmarshal overloads accept a URL, file,
 * stream, reader, DOM node, SAX input source, StAX readers or a transform source. Those taking a
 * Class return a BoundElement wrapping the result instead of a plain Object. The other methods get
 * and set the schema, the validation flag, event handlers, per-class adapters and named
 * properties.
 */
package app.util;

import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.Source;
import javax.xml.validation.Schema;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reads XML content from various sources into objects and exposes the reader's settings.
 */
public interface XmlBinding {

    Schema getSchema();

    Object unmarshal(URL url) throws NestedException;

    SchemaEventSink getSchemaEventHandler();

    /**
     * setListener takes a BidiConverter, the same type as the adapters registered and looked up
     * per class.
     */
    void setListener(BidiConverter adapter);

    EventSink getEventHandler();

    Object unmarshal(Source source) throws NestedException;

    <T> BoundElement<T> unmarshal(Source source, Class<T> type) throws NestedException;

    Object unmarshal(Node node) throws NestedException;

    Object unmarshal(File file) throws NestedException;

    /**
     * createMarshaller returns an EventFilter, the same type that setAttachmentHandler accepts.
     */
    EventFilter createMarshaller() throws NestedException;

    /**
     * Both the setter and isValidating can throw NestedException, unlike the schema getter and
     * setter.
     */
    void setValidating(boolean validating) throws NestedException;

    void setSchema(Schema schema);

    void setAttachmentHandler(EventFilter handler) throws NestedException;

    <A extends BidiConverter> void setAdapter(Class<A> type, A adapter);

    XmlResultHandler getConfig();

    /**
     * Properties are looked up by plain string name; getProperty and setProperty throw
     * PropertyAccessException rather than NestedException.
     */
    Object getProperty(String name) throws PropertyAccessException;

    <T> BoundElement<T> unmarshal(XMLEventReader reader, Class<T> type) throws NestedException;

    void setEventHandler(EventSink handler);

    Object unmarshal(Reader reader) throws NestedException;

    boolean isValidating() throws NestedException;

    Object unmarshal(XMLStreamReader reader) throws NestedException;

    void setSchemaEventHandler(SchemaEventSink listener);

    <A extends BidiConverter> A getAdapter(Class<A> type);

    <T> BoundElement<T> unmarshal(Node node, Class<T> type) throws NestedException;

    void setProperty(String name, Object value) throws PropertyAccessException;

    Object unmarshal(XMLEventReader reader) throws NestedException;

    <T> BoundElement<T> unmarshal(XMLStreamReader reader, Class<T> type) throws NestedException;

    Object unmarshal(InputSource source) throws NestedException;

    Object unmarshal(InputStream stream) throws NestedException;
}
