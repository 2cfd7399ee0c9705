/*
 * Turns a collection of strings into a CountedElementSet through CountedElementSet.copyOf; the
 * owner argument is ignored.
 */
package app.util;

import java.util.Collection;

public class ImmutableListFunction implements Function5<Collection<String>, CountedElementSet<String>> {
    public ImmutableListFunction(final Object owner) {}

    @Override
    public CountedElementSet<String> apply(final Collection<String> values) {
        return CountedElementSet.copyOf(values);
    }
}
