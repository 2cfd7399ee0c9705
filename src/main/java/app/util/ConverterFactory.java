package app.util;

/** Makes calls: the HTTP client that a service sends its requests through. */
public interface ConverterFactory {

    HttpCall newCall(Timeout2 request);
}
