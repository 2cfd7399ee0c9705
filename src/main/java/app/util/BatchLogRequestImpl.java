/*
 * Holds the list of log events in a batch request. Null is rejected at construction, so the getter
 * never returns null.
 */
package app.util;

import java.util.List;

public final class BatchLogRequestImpl extends BatchLogRequest {
    public final List<LogEvent> logRequests;

    public BatchLogRequestImpl(List<LogEvent> logRequests) {
        if (logRequests == null) {
            throw new NullPointerException("Null logRequests");
        }
        this.logRequests = logRequests;
    }

    @Override
    public List<LogEvent> getLogRequests() {
        return logRequests;
    }
}
