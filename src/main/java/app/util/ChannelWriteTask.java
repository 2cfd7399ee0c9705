/*
 * A named task that, when executed, asks the channel's writer to write at the stored sequence and
 * offset, discarding any IOException so a failed write ends the task silently.
 */
package app.util;

import java.io.IOException;

public class ChannelWriteTask extends NamedRunnable2 {
    public final CacheOwner channel;
    public final long offset;
    public final int sequence;

    public ChannelWriteTask(CacheOwner channel, String name, Object[] matchers, int sequence, long offset) {
        super(name, matchers);
        this.channel = channel;
        this.sequence = sequence;
        this.offset = offset;
    }

    @Override // app.util.NamedRunnable2
    public void execute() {
        try {
            this.channel.writer.writeAt(this.sequence, this.offset);
        } catch (IOException e) {
        }
    }
}
