/*
 * Enumeration that is always empty: hasMoreElements returns false, and nextElement returns null
 * instead of throwing.
 */
package app.util;

import java.util.Enumeration;

/** An enumeration without elements. */
public class EmptyEnumeration implements Enumeration {
    public final NamespaceResolver resolver;

    public EmptyEnumeration(NamespaceResolver namespaceResolver) {
        this.resolver = namespaceResolver;
    }

    @Override
    public boolean hasMoreElements() {
        return false;
    }

    @Override
    public Object nextElement() {
        return null;
    }
}
