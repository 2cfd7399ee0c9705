/*
 * Runnable that, when run, submits a RunOnceRunnable to a SerialExecutor rather than doing work
 * itself; the extra Runnable only feeds toString.
 */
package app.util;

public class ExecutorTask implements Runnable {

    public final SerialExecutor executor;
    public final RunOnceRunnable task;
    public final Runnable runnable;

    public ExecutorTask(SerialExecutor executor, RunOnceRunnable task, Runnable runnable) {
        this.executor = executor;
        this.task = task;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // The task runs on whatever terms SerialExecutor.execute sets; this method does no work of
        // its own.
        executor.execute(task);
    }

    @Override
    public String toString() {
        // The description starts with the wrapped runnable's own text, followed by a string the
        // loop below builds at run time.
        StringBuilder builder = new StringBuilder().append(runnable.toString());
        short key = (short) (KeyProviderE.key() ^ 0x18f7);
        int[] decoded = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharTable table = CharTable.forCodePoint(codePoint);
            decoded[length] = table.charAt(key + key + key + length + table.indexOf(codePoint));
            length++;
        }
        return builder.append(new String(decoded, 0, length)).toString();
    }
}
