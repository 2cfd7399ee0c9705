package app.util;

/** How sending a batch went: done (with the wait before the next one), to be retried, or failed for good. */
public final class ProcessResult {
    public final ResultStatus status;
    public final long backoffMillis;

    public ProcessResult(ResultStatus status, long backoffMillis) {
        this.status = status;
        this.backoffMillis = backoffMillis;
    }

    public static ProcessResult ofDelay(long nextRequestWaitMillis) {
        return new ProcessResult(ResultStatus.DONE, nextRequestWaitMillis);
    }

    public static ProcessResult failed() {
        return new ProcessResult(ResultStatus.FAILED, -1L);
    }

    public ResultStatus getStatus() {
        return status;
    }

    public long getBackoffMillis() {
        return backoffMillis;
    }
}
