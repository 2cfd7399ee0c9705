/*
 * On each event, looks up the call's status and passes it to the target's error handler only when
 * its code equals DEADLINE_EXCEEDED. All other statuses are dropped.
 */
package app.util;

public final class EventForwarder implements EventListener3 {
    public final ChainTask target;

    public EventForwarder(ChainTask target) {
        this.target = target;
    }

    @Override
    public void onEvent(CallScope callScope) {
        RpcStatus errorHandler = ContextCalls.statusOf(callScope);
        if (ErrorReporter2.DEADLINE_EXCEEDED.getCode().equals(errorHandler.getCode())) {
            this.target.errorHandler.handleError(errorHandler);
        }
    }
}
