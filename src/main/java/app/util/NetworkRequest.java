package app.util;

/** A backend as the uploader sees it. */
public interface NetworkRequest {

    /** Sends a batch of events and answers how it went. */
    ProcessResult send(LogRequest request);

    /** Turns an event the runtime made into one this backend sends. */
    LogEvent attachEvent(LoggedEvent event);
}
