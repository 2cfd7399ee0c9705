/*
 * A DOM Node that also reports a count, with LIMIT fixed at 20.
 */
package app.util;

import org.w3c.dom.Node;

public interface DeferredNodeInterface extends Node {
    short LIMIT = 20;

    int getCount();
}
