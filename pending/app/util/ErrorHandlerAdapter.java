/*
 * Routes an error from a future chain to its handler: the throwable and the stored errorInfo go to
 * applyHandler on the chain's state, and that call's future is returned.
 */
package app.util;

public class ErrorHandlerAdapter implements ErrorMapper {
    public final FutureChain chain;
    public final ErrorInfo errorInfo;

    public ErrorHandlerAdapter(FutureChain futureChain, ErrorInfo errorContext) {
        this.chain = futureChain;
        this.errorInfo = errorContext;
    }

    /**
     * Input that is not a Throwable fails with ClassCastException.
     */
    @Override
    public ComputedFuture apply(Object o) throws Exception {
        return mapThrowable((Throwable) o);
    }

    public ComputedFuture mapThrowable(Throwable t) throws Exception {
        return FutureChain.stateOf(this.chain).applyHandler(this.errorInfo, t);
    }

    @Override
    public String toString() {
        return this.errorInfo.toString();
    }
}
