/*
 * Runs one queued task for a scheduler while holding the task's lock and then the scheduler's
 * monitor. The task is started and ended only if it is still queued, and the round is finished
 * either way.
 */
package app.util;

public class ConsumerTask implements Runnable{
    public final Scheduler scheduler;
    public final Task task;

    public ConsumerTask(Scheduler scheduler, Task task) {
        this.scheduler = scheduler;
        this.task = task;
    }

    @Override
    public void run(){
        Object taskLock = this.task.getLock();
        synchronized (taskLock) {
            Scheduler owner = this.scheduler;
            synchronized (owner) {
                if (this.scheduler.queue.isQueued(this.task)) {
                    this.scheduler.sink.flush();
                    this.scheduler.onTaskStart(this.task);
                    this.scheduler.onTaskEnd(this.task);
                }

                this.scheduler.finishRound();
            }
        }
    }
}
