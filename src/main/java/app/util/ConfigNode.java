/*
 * Lets callers ask a node for its source DomRange.
 */
package app.util;

public interface ConfigNode {
    DomRange getSource();
}
