/*
 * Closes the owner's primary, secondary and tertiary resources in that order; an IOException from
 * either of the last two goes to the owner's error handler, so one failure does not stop the next
 * close.
 */
package app.util;

import java.io.IOException;

public class ClosingTask2 implements Runnable {
    public final TaskHost owner;

    public ClosingTask2(TaskHost host) {
        this.owner = host;
    }

    @Override
    public void run() {
        // This close is not null-checked and sits outside any try, so an exception here skips the
        // other two closes.
        TaskHost.primary(this.owner).close();
        try {
            if (TaskHost.secondary(this.owner) != null) {
                TaskHost.secondary(this.owner).close();
            }
        } catch (IOException e) {
            TaskHost.errorHandler(this.owner).handleError(e);
        }
        try {
            if (TaskHost.tertiary(this.owner) != null) {
                TaskHost.tertiary(this.owner).close();
            }
        } catch (IOException e2) {
            TaskHost.errorHandler(this.owner).handleError(e2);
        }
    }
}
