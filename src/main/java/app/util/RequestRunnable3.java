/*
 * Runnable that, when run, asks the writer obtained through LogWriter.getWriter for the stored
 * amount. The requester and amount are fixed at construction.
 */
package app.util;

public class RequestRunnable3 implements Runnable {

    public final LogWriter requester;
    public final int amount;

    public RequestRunnable3(LogWriter requester, int amount) {
        this.requester = requester;
        this.amount = amount;
    }

    @Override
    public void run() {
        LogWriter.getWriter(requester).request(amount);
    }
}
