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

    Object readUrl(URL url) throws BindingException;

    BindingListener getListener();

    void setAdapter(TypeAdapter adapter);

    AttachmentHandler getAttachmentHandler();

    Object readSource(Source source) throws BindingException;

    <T> BoundElement<T> readSourceAs(Source source, Class<T> type) throws BindingException;

    Object readNode(Node node) throws BindingException;

    Object readFile(File file) throws BindingException;

    BindingEventHandler getEventHandler() throws BindingException;

    void setValidating(boolean validating) throws BindingException;

    void setSchema(Schema schema);

    void setEventHandler(BindingEventHandler handler) throws BindingException;

    <A extends TypeAdapter> void putAdapter(Class<A> type, A adapter);

    ReaderHandler getReaderHandler();

    Object getProperty(String name) throws PropertyAccessException;

    <T> BoundElement<T> readEventsAs(XMLEventReader reader, Class<T> type) throws BindingException;

    void setAttachmentHandler(AttachmentHandler handler);

    Object readReader(Reader reader) throws BindingException;

    boolean isValidating() throws BindingException;

    Object readStreamReader(XMLStreamReader reader) throws BindingException;

    void setListener(BindingListener listener);

    <A extends TypeAdapter> A getAdapter(Class<A> type);

    <T> BoundElement<T> readNodeAs(Node node, Class<T> type) throws BindingException;

    void setProperty(String name, Object value) throws PropertyAccessException;

    Object readEvents(XMLEventReader reader) throws BindingException;

    <T> BoundElement<T> readStreamReaderAs(XMLStreamReader reader, Class<T> type) throws BindingException;

    Object readInputSource(InputSource source) throws BindingException;

    Object readStream(InputStream stream) throws BindingException;
}
