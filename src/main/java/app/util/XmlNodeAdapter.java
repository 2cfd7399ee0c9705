/*
 * Abstract contract for moving values between a caller-chosen node type, XmlNode, and plain
 * objects, with access to a schema, attributes and a context. wrapValue, toNode and appendChild
 * produce nodes from values, while getText, getValue and toValue read values back, and readAs
 * yields a typed NodeReader. Most conversions can throw NestedException; attribute access throws
 * AttributeException.
 */
package app.util;

import javax.xml.validation.Schema;

/**
 * An adapter over XML nodes of type {@code XmlNode}.
 */
public abstract class XmlNodeAdapter<XmlNode> {
    public abstract void applyContext(EventFilter validator)
            throws NestedException;

    public abstract Schema getSchema();

    public abstract void setSchema(Schema schema);

    public abstract void setAttribute(String name, Object value)
            throws AttributeException;

    public abstract Object getAttribute(String name)
            throws AttributeException;

    public abstract EventFilter getContext()
            throws NestedException;

    public abstract Object getText(XmlNode node)
            throws NestedException;

    public abstract Object getValue(XmlNode node)
            throws NestedException;

    public abstract XmlNode wrapValue(Object value)
            throws NestedException;

    public abstract XmlNode toNode(Object value);

    public abstract Object toValue(XmlNode wrapper);

    public abstract XmlNode appendChild(Object value, XmlNode wrapper)
            throws NestedException;

    public abstract <T> NodeReader<T> readAs(XmlNode wrapper, Class<T> clizz)
            throws NestedException;

    public abstract void writeValue(Object value, XmlNode node) throws NestedException;

}
