/*
 * A serializable link in a singly linked chain of segments. Each segment is tied to a source node,
 * and its offsets stay at -1 until they are set.
 */
package app.util;

import java.io.Serializable;

public class Segment2 implements Serializable {
    public static final long serialVersionUID = -7927529254918631002L;
    public Node4 handle;
    public int startOffset = -1, endOffset = -1;
    public NodeImpl source;
    public Segment2 next;

    public Segment2(NodeImpl source) {
        this.source = source;
    }
}
