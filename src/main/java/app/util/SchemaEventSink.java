package app.util;

import javax.xml.bind.Unmarshaller;

/** The unmarshal listener of the binding layer: the served JAXB listener's before/after hooks. */
public abstract class SchemaEventSink extends Unmarshaller.Listener {
}
