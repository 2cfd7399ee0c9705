package app.util;

import org.w3c.dom.Node;

/** A live list of elements of an HTML document, by index or by name. */
public interface NodeListView {
    int getLength();

    Node item(int index);

    Node getNamedItem(String name);
}
