/*
 * Sentinel node whose two links start out pointing at itself, so an empty queue is this node
 * alone. Its access-queue link lives in field next and its write-queue link in field prev.
 */
package app.util;

/**
 * A marker for an empty queue.
 */
public class SelfLinkedNode
    extends AbstractEntry {

	public Entry next = this;
	public Entry prev = this;

    public SelfLinkedNode(LinkedEntryQueue queue) {
    }

    @Override
    public Entry getPreviousInAccessQueue() {
      return next;
    }

    @Override
    public void setPreviousInAccessQueue(Entry previous) {
      this.next = previous;
    }

    @Override
    public Entry getNextInWriteQueue() {
      return prev;
    }

    @Override
    public void setNextInWriteQueue(Entry next) {
      this.prev = next;
    }
    
  @Override
  public long getAccessTime() {
    // A fixed maximum that never changes, since setAccessTime below discards every write.
    return Long.MAX_VALUE;
  }

  @Override
  public void setAccessTime(long time) {}

}
