/*
 * Named task that writes a range to a sink through CacheOwner.write and discards any IOException,
 * so a failed write ends the task quietly.
 */
package app.util;

import java.io.IOException;

public class SilentIoTask extends NamedRunnable2 {
  public final CacheOwner owner;
  public final boolean writeStart;
  public final int offset;
  public final int count;
  public final ByteSink sink;

  /**
   * name and args go to the superclass; the remaining values are stored for the single write that
   * execute performs.
   */
  public SilentIoTask(CacheOwner owner, String name, Object[] args, boolean writeStart, int offset, int count, ByteSink sink) {
    super(name, args);
    this.owner = owner;
    this.writeStart = writeStart;
    this.offset = offset;
    this.count = count;
    this.sink = sink;
  }

  @Override
  public void execute() {
    try {
      CacheOwner.write(owner, writeStart, offset, count, sink);
    } catch (IOException ignored) {
    }
  }
}
