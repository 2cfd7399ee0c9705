package app.util;

import org.apache.xerces.xinclude.MultipleScopeNamespaceSupport;

/**
 * Namespace bindings kept in levels (one per element) within scopes: xercesImpl's namespace support
 * does the binding and lookup; {@code depth} is the current level, and a prefix can be looked up as
 * it stood at an outer level.
 */
public class NamespaceStack extends MultipleScopeNamespaceSupport {
    public int depth;

    public NamespaceStack() {
        super();
    }

    /** Starts with the prefixes bound in the given context. */
    public NamespaceStack(StringKeys stringKeys) {
        super(new CompiledPattern.Namespaces(stringKeys));
        depth = fCurrentContext;
    }

    /** Opens the next level. */
    public void pushLevel() {
        super.pushContext();
        depth = fCurrentContext;
    }

    @Override
    public void pushContext() {
        pushLevel();
    }

    @Override
    public void popContext() {
        super.popContext();
        depth = fCurrentContext;
    }

    @Override
    public void reset() {
        super.reset();
        depth = fCurrentContext;
    }

    /** The URI bound to the prefix as it stood at the given level. */
    public String truncate(String prefix, int level) {
        return getURI(prefix, level);
    }
}
