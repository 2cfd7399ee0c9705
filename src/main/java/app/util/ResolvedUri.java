/*
 * Holds a java.net.URI that is checked to be absolute, or resolves a reference against a base URI.
 * Both null input and syntax errors are reported as StreamException.
 */
package app.util;

import java.net.URI;
import java.net.URISyntaxException;

/** An absolute URI; a relative reference is resolved against a base URI. */
public class ResolvedUri {
    private final URI uri;

    public ResolvedUri(String spec) throws StreamException {
        this.uri = parse(spec);
        // Only this constructor requires an absolute URI, so "a/b" fails here but is accepted by
        // the two-argument form.
        if (!uri.isAbsolute()) {
            throw new StreamException(spec);
        }
    }

    public ResolvedUri(ResolvedUri base, String spec) throws StreamException {
        this.uri = base.uri.resolve(parse(spec));
    }

    private static URI parse(String spec) throws StreamException {
        if (spec == null) {
            throw new StreamException();
        }
        try {
            return new URI(spec);
        } catch (URISyntaxException e) {
            // The syntax error's message is kept and the exception itself is dropped.
            throw new StreamException(e.getMessage());
        }
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
