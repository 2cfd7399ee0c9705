/*
 * Callback that computes a value for a DOM node from a short code and an extra argument.
 */
package app.util;

import org.w3c.dom.DOMException;
import org.w3c.dom.Node;

public interface NodeEvaluator {
    Object evaluate(Node node, short s, Object obj) throws CodedException, DOMException;
}
