/*
 * A BaseResultAdapter with no behaviour of its own; its constructor only passes the ForwardingMap
 * up.
 */
package app.util;

public class ResultAdapter extends BaseResultAdapter {
    public ResultAdapter(ForwardingMap forwardingMap) {
        super(forwardingMap);
    }
}
