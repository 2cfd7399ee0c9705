package app.util;

import org.apache.xerces.impl.xs.XSMessageFormatter;
import org.w3c.dom.Element;

/**
 * The schema handler the traversers work for: it finds the global declarations of the grammars
 * known so far and reports schema errors to the error sink.
 */
public class ViewContext {
    /** The kind of global declaration that is an identity constraint. */
    public static final int IDENTITY_CONSTRAINT = 5;

    public final Resolver2 symbolTable;
    private final DependencyRegistry grammars;
    private final ErrorSink errorSink;

    public ViewContext(Resolver2 symbolTable, DependencyRegistry grammars, ErrorSink errorSink) {
        this.symbolTable = symbolTable;
        this.grammars = grammars;
        this.errorSink = errorSink;
    }

    /**
     * The global declaration of the given kind and name in the grammar of its namespace; when there is
     * none, the reference is reported as unresolved and null comes back.
     */
    public Object findDeclaration(ElementState document, int kind, Credentials2 name, Element element) {
        ParentNode grammar = grammars.get(name.path);
        Object declaration = null;
        if (grammar != null && kind == IDENTITY_CONSTRAINT) {
            declaration = grammar.getConstraint(name.value);
        }
        if (declaration == null) {
            reportError("src-resolve", new Object[]{name.domain, Integer.valueOf(kind)}, element);
        }
        return declaration;
    }

    /** A schema error at an element: its key, and its arguments after the key as xercesImpl gives them. */
    public void reportError(String key, Object[] arguments, Element element) {
        StringBuilder message = new StringBuilder(key);
        if (arguments != null) {
            for (int i = 0; i < arguments.length; i++) {
                message.append(i == 0 ? '?' : '&').append(arguments[i]);
            }
        }
        String systemId = element == null || element.getOwnerDocument() == null ? null : element.getOwnerDocument().getDocumentURI();
        errorSink.error(XSMessageFormatter.SCHEMA_DOMAIN, key, new LocatedError(message.toString(), systemId, -1, -1, -1, -1));
    }
}
