package app.util;

/** Gives {@link Retry#retryApply} the input of its next round from the last one's result, or null to stop. */
public interface RetryStep<TInput, TResult> {
    TInput next(TInput input, TResult result);
}
