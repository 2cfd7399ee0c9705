/*
 * A self-linked placeholder node for the write and access queues: with no other entries, its
 * previous and next links both point to itself, marking an empty ring.
 */
package app.util;

public class SentinelEntry extends AbstractEntry {

  public QueueEntry prev = this;
  public QueueEntry next = this;

  /**
   * The factory argument is not used.
   */
  public SentinelEntry(EntryFactory factory) {
    super();
  }

  @Override
  public QueueEntry getPreviousInWriteQueue() {
    return prev;
  }

  @Override
  public void setPreviousInWriteQueue(QueueEntry previous) {
    this.prev = previous;
  }

  @Override
  public QueueEntry getNextInAccessQueueLink() {
    return next;
  }

  @Override
  public void setNextInAccessQueueLink(QueueEntry next) {
    this.next = next;
  }

  @Override
  public long getWriteTime() {
    // Reports the largest possible time and ignores writes, so the sentinel never looks older than
    // a real entry.
    return Long.MAX_VALUE;
  }

  @Override
  public void setWriteTime(long time) {
  }
}
