/*
 * Contract for types that expose an XML qualified name together with a Credentials2 value.
 */
package app.util;

import javax.xml.namespace.QName;

public interface XmlNamed {
    QName getQName();

    Credentials2 getXmlValue();
}
