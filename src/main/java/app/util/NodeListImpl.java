/*
 * Indexed node sequence backed either by a Vector or by an array plus a count. item returns null
 * for any index outside 0..length-1 and reads from the Vector when one was given, otherwise from
 * the array.
 */
package app.util;

import java.util.Vector;

public class NodeListImpl implements NodeSequence {
    public Annotations[] nodes = null;
    public int length = 0;
    public Vector nodeVector;

    public NodeListImpl(Vector v) {
        this.nodeVector = v;
        // Length is captured once, so elements added to the Vector later stay out of range for
        // item.
        this.length = v.size();
    }

    public NodeListImpl(Annotations[] nodes, int length) {
        this.nodes = nodes;
        this.length = length;
    }

    @Override
    public Annotations item(int i) {
        Annotations n;
        // Out-of-range indexes, negative ones included, return null instead of throwing.
        if (i < 0 || i >= this.length) {
            n = null;
        } else if (this.nodeVector != null) {
            n = (Annotations) this.nodeVector.elementAt(i);
        } else {
            n = this.nodes[i];
        }
        return n;
    }

    @Override
    public int getLength() {
        return this.length;
    }
}
