/*
 * Marker subtype of the DOM DOMImplementation interface adding no members.
 */
package app.util;

import org.w3c.dom.DOMImplementation;

public interface DomImplementationAlias extends DOMImplementation {}
