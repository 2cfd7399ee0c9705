package app.util;

/** A result that is available at once (the other kind of {@link EitherResult} is a future). */
public interface DirectValue {
}
