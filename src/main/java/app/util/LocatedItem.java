package app.util;

import org.w3c.dom.Node;

/** A mutation event: the related node, the attribute's name, prefix and namespace, and the kind of change. */
public interface LocatedItem extends SessionDescriptor {
    String getUri();

    short getType2();

    void init(String type, boolean bubbles, boolean cancelable, Node relatedNode, String name, String prefix,
            String uri, short change);

    Node getRelatedNode();

    String getName();

    String getPrefix();
}
