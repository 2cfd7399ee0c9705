/*
 * Read-only accessors for a location: its source object, system URL, DOM node, and column, line
 * and character offset.
 */
package app.util;

import java.net.URL;

import org.w3c.dom.Node;

public interface SourceLocation2 {

    Object getSource();

    URL getSystemId();

    Node getNode();

    int getColumnNumber();

    int getLineNumber();

    int getOffset();
}
