/*
 * Abstract source of request objects, built from a URL string and a TypedBundle.
 */
package app.util;

public abstract class RequestFactory {
    public abstract LegacyConverterBase createRequest(String url, TypedBundle request);
}
