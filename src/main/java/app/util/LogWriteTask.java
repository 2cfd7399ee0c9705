/*
 * When run, logs the builder's text to the LogWriter as the description of a DEADLINE_EXCEEDED
 * status.
 */
package app.util;

public class LogWriteTask implements Runnable {

    public final LogWriter target;
    public final StringBuilder builder;

    public LogWriteTask(LogWriter writer, StringBuilder builder) {
        this.target = writer;
        this.builder = builder;
    }

    @Override
    public void run() {
        // builder.toString() is taken at run time, so text appended after construction is
        // included.
        LogWriter.log(target, ErrorReporter2.DEADLINE_EXCEEDED.withDescription(builder.toString()), true);
    }

}
