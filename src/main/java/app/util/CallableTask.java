/*
 * Adapts a ResultMapper2 step to a Callable. call() runs the step through AsyncRunner.runSync on a
 * fresh AsyncRunner over the combiner's futures, passes in the combiner's closer, and returns the
 * result.
 */
package app.util;

import java.util.concurrent.Callable;

public class CallableTask implements Callable {
    public final ClosingFutureCombiner context;
    public final ResultMapper2 task;

    public CallableTask(ClosingFutureCombiner context, ResultMapper2 task) {
        this.context = context;
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        return AsyncRunner.runSync(new AsyncRunner(this.context.futures, null), task, ClosingFutureCombiner.getCloser(this.context));
    }

    @Override
    public String toString() {
        return this.task.toString();
    }
}
