/*
 * Extends DOMImplementation with a factory that builds a ConfigDocument from a string.
 */
package app.util;

import org.w3c.dom.DOMImplementation;

public interface ExtendedDomImplementation extends DOMImplementation {

    public ConfigDocument createDocument(String message);

}
