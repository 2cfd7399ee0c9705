/*
 * Runs a throwing function for up to a set number of rounds and returns the result of the last
 * round. After each round a step callback supplies the next input, or null to stop early.
 */
package app.util;

public final class Retry {
    public static <TInput, TResult, TException extends Throwable> TResult retryApply(
            int limit,
            TInput input,
            ThrowingFunction<TInput, TResult, TException> runnable,
            RetryStep<TInput, TResult> ifAnotherRound
    ) throws TException {
        // A limit below 1 still runs the function once, and the step callback is not called.
        if (limit < 1) {
            return runnable.apply(input);
        }
        TResult result;
        // With limit 3 and a step that never returns null, the function runs 3 times, because the
        // pre-decrement gives 2, then 1, then 0, which ends the loop. An exception from apply ends
        // the loop at once.
        do {
            result = runnable.apply(input);
            input = ifAnotherRound.next(input, result);
        } while (input != null && --limit >= 1);
        return result;
    }


}
