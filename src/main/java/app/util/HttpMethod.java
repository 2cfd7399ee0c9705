/*
 * Classifies HTTP method names by exact, case-sensitive comparison, so "post" matches none of the
 * checks. A null method throws NullPointerException.
 */
package app.util;

/** Rules for HTTP methods: which carry a body, which may be redirected with one. */
public final class HttpMethod {

    private HttpMethod() {
    }

    public static boolean invalidatesCache(String method) {
        return method.equals("POST") || method.equals("PATCH") || method.equals("PUT")
                || method.equals("DELETE") || method.equals("MOVE");
    }

    public static boolean requiresRequestBody(String method) {
        return method.equals("POST") || method.equals("PUT") || method.equals("PATCH")
                || method.equals("PROPPATCH") || method.equals("REPORT");
    }

    public static boolean permitsRequestBody(String method) {
        return !(method.equals("GET") || method.equals("HEAD"));
    }

    public static boolean redirectsWithBody(String method) {
        return method.equals("PROPFIND");
    }

    /**
     * PROPFIND is the only method kept across a redirect, so redirectsWithBody and redirectsToGet
     * always return opposite answers.
     */
    public static boolean redirectsToGet(String method) {
        return !method.equals("PROPFIND");
    }
}
