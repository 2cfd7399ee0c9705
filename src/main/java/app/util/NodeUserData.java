/*
 * Holds a piece of user data attached to a DOM node together with its UserDataHandler; data and
 * handler can be replaced, but the node cannot.
 */
package app.util;

import java.io.Serializable;

import org.w3c.dom.UserDataHandler;

public class NodeUserData implements Serializable {
    public static final long SERIAL_VERSION = 3258126977134310455L;
    public final NodeImpl node;
    public Object data;
    public UserDataHandler handler;

    public NodeUserData(NodeImpl node, Object data, UserDataHandler handler) {
        this.node = node;
        this.data = data;
        this.handler = handler;
    }
}
