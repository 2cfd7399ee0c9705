/*
 * Adapts an Escaper to Function5 by returning resolver.escape of each input string.
 */
package app.util;

public class StringResolver implements Function5<String, String> {
    public final Escaper resolver;

    public StringResolver(Escaper resolver) {
        super();
        this.resolver = resolver;
    }

    @Override
    public String apply(String value) {
        return this.resolver.escape(value);
    }
}
