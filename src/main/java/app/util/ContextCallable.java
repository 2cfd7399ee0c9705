/*
 * Wraps a Callable so it runs inside a CallScope: the scope is entered before the delegate runs,
 * and the scope returned by enter is restored afterwards, even when the delegate throws.
 */
package app.util;

import java.util.concurrent.Callable;

public class ContextCallable implements Callable
{
    public final Callable delegate;
    public final CallScope context;
    
    public ContextCallable(final CallScope context, final Callable delegate) {
        this.context = context;
        this.delegate = delegate;
    }
    
    @Override
    public Object call() throws Exception {
        final CallScope previous = this.context.enter();
        try {
            return this.delegate.call();
        }
        finally {
            this.context.exit(previous);
        }
    }
}
