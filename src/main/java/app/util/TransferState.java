/*
 * Plain mutable holder for a transfer's closed flag, retry count, port, timeout and BitMatrix2
 * target, each with a getter and setter and no validation. A new instance starts not closed, with
 * zero counts and a null target.
 */
package app.util;

public final class TransferState {
    public boolean closed;
    public int retryCount;
    public int port;
    public int timeout;
    public BitMatrix2 target;

    public TransferState() {
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public BitMatrix2 getTarget() {
        return target;
    }

    public void setTarget(BitMatrix2 target) {
        this.target = target;
    }
}
