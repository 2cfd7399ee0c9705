/*
 * Holds one scope's prefix-to-URI bindings in declaration order; redeclaring a prefix replaces its
 * URI but keeps its first position, and an unbound prefix looks up as null.
 */
package app.util;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/** Prefix-to-namespace bindings of one scope. */
public class NamespaceResolver {
    private final Map<String, String> bindings = new LinkedHashMap<String, String>();

    public void declarePrefix(String prefix, String uri) {
        bindings.put(prefix, uri);
    }

    public String getURI(String prefix) {
        return bindings.get(prefix);
    }

    public Enumeration getPrefixes() {
        if (bindings.isEmpty()) {
            return new EmptyEnumeration(this);
        }
        return java.util.Collections.enumeration(bindings.keySet());
    }
}
