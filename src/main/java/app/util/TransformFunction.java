/*
 * A function that maps a ClosingFuture to its closer through ClosingFuture.getCloser.
 */
package app.util;

public class TransformFunction implements Function5<ClosingFuture<?>, ClosingFutureCloser<?>> {
    @Override
    public ClosingFutureCloser<?> apply(ClosingFuture<?> input) {
        return ClosingFuture.getCloser(input);
    }
}
