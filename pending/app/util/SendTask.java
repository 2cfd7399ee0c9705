/*
 * Runnable task, named through its superclass from a host and argument array, that writes one
 * frame (an index and a value) to an output session when executed and hands any IOException to the
 * session's error reporter.
 */
package app.util;

import java.io.IOException;

public class SendTask extends NamedRunnable {
    public final OutputSession writer;
    public final int index;
    public final WriteValue value;

    public SendTask(OutputSession writer, String host, Object[] args, int index, WriteValue value) {
        super(host, args);
        this.writer = writer;
        this.index = index;
        this.value = value;
    }

    @Override
    public void execute() {
        try {
            this.writer.writeFrame(this.index, this.value);
        } catch (IOException e) {
            OutputSession.reportError(this.writer, e);
        }
    }
}
