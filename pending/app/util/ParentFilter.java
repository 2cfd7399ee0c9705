/*
 * Walks upward through parent links from a starting node, and treats the target queue's head as
 * the end so that the head itself is never produced.
 */
package app.util;

public class ParentFilter extends SuccessorIterator<LinkedNode> {
    public final LinkedEntryQueue target;

    public ParentFilter(LinkedEntryQueue linkedEntryQueue, LinkedNode linkedNode) {
        super(linkedNode);
        this.target = linkedEntryQueue;
    }

    @Override
    public LinkedNode parentOf(LinkedNode linkedNode) {
        LinkedNode parent = linkedNode.getParent();
        // Returning null here ends the inherited walk, so the queue head is never reached.
        if (parent == this.target.head) {
            return null;
        }
        return parent;
    }
}
