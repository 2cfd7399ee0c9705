package app.util;

/** A validation event raised while converting a value. */
public interface ErrorCodeHolder extends ErrorInfo2 {
}
