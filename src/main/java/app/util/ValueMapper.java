package app.util;

/**
 * Two independent operations: rewriting a payload and converting a source to an output.
 */
public interface ValueMapper<Source, Output> {
    Payload transform(Payload payload);

    Output convert(Source source);
}
