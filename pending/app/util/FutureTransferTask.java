/*
 * Runnable that moves a finished computation between futures: if outputFuture is done, result is
 * handed to the ManualFuture through setFuture; otherwise, when inputFuture was cancelled and
 * CancelFlag.isSet reports the flag set, outputFuture is cancelled with false. If neither holds, a
 * run does nothing.
 */
package app.util;

public class FutureTransferTask implements Runnable {
    public final TaskFuture outputFuture;
    public final ManualFuture executor;
    public final ComputedFuture result;
    public final ComputedFuture inputFuture;
    public final CancelFlag cancelFlag;

    public FutureTransferTask(SequentialTaskRunner sequentialTaskRunner, TaskFuture taskFuture, ManualFuture manualFuture, ComputedFuture computedFuture, ComputedFuture computedFuture2, CancelFlag cancelFlag) {
        this.outputFuture = taskFuture;
        this.executor = manualFuture;
        this.result = computedFuture;
        this.inputFuture = computedFuture2;
        this.cancelFlag = cancelFlag;
    }

    @Override
    public void run() {
        if (this.outputFuture.isDone()) {
            this.executor.setFuture(this.result);
        } else if (this.inputFuture.isCancelled() && CancelFlag.isSet(this.cancelFlag)) {
            this.outputFuture.cancel(false);
        }
    }
}
