package app.util;

/** Waits on an object until it is told that the result is there. */
public class CompletionWaiter {
    public void waitFor(Object toWaitOn, long timeoutMillis) throws InterruptedException {
        toWaitOn.wait(timeoutMillis);
    }

    public void notifyCompleted(Object toNotify) {
        toNotify.notifyAll();
    }
}
