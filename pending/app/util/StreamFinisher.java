/*
 * Runs one finishing step of a StreamSession: it releases the session's current request and
 * decides whether the session moves on. If input is still open and the session can retry or
 * resume, it rewinds input and flushes pending data first, then continues only when a retry is
 * pending. Otherwise it continues only when another chunk exists. Continuing sets state code 12
 * and transitions to the session's nextState, while returning false leaves the session where it
 * is.
 */
package app.util;

import java.io.IOException;

public final class StreamFinisher extends AbstractStep {
    public final StreamSession state;

    public StreamFinisher(StreamSession streamSession) {
        super(streamSession);
        this.state = streamSession;
    }

    /**
     * With no request, this only marks the session completed. With an unfinished request it moves
     * the request's result into the session and lets the visitor visit the handler. It then
     * attaches the visitor back to a non-null handler and clears both links on the request. A
     * request that is already done is left untouched, and completed is not set.
     */
    private void detachRequest() {
        if (StreamSession.currentRequest(this.state) == null) {
            this.state.completed = true;
        } else if (!StreamSession.currentRequest(this.state).isDone()) {
            this.state.completed = true;
            StreamSession streamSession = this.state;
            streamSession.result = StreamSession.currentRequest(streamSession).takeResult();
            GraphVisitor visitor = StreamSession.currentRequest(this.state).getVisitor();
            MessageHandler handler = StreamSession.currentRequest(this.state).getHandler();
            visitor.visit(handler);
            // The visitor is called with the handler even when it is null, and only the reverse
            // attach is guarded.
            if (handler != null) {
                handler.attach(visitor);
            }
            StreamSession.currentRequest(this.state).attach(null);
            StreamSession.currentRequest(this.state).bindVisitor(null);
        }
    }

    @Override
    public boolean performStep() throws IOException, WrappedException5 {
        if (this.state.input == null || this.state.eof || this.state.stopped || !(this.state.canRetry || this.state.resumable)) {
            detachRequest();
            if (!this.state.hasNextChunk()) {
                return false;
            }
        } else {
            this.state.rewindInput();
            flushPending();
            detachRequest();
            if (!this.state.hasRetryPending()) {
                return false;
            }
        }
        this.state.setStateCode(12);
        StreamSession streamSession = this.state;
        streamSession.transitionTo(streamSession.nextState);
        return true;
    }
}
