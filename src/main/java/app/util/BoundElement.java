package app.util;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

/** A value bound to an element name: the served JAXB element, as the binding layer names it. */
public class BoundElement<T> extends JAXBElement<T> {
    public BoundElement(QName name, Class<T> declaredType, T value) {
        super(name, declaredType, value);
    }
}
