/*
 * Compiles an identity-constraint XPath once, in the constructor, and keeps its location paths. On
 * each call, getPaths rebuilds those paths into the matcher's own path objects, one value per
 * step. Xerces resolves prefixes through the nested adapter, which forwards each NamespaceContext
 * call to the given prefix table.
 */
package app.util;

import java.util.Enumeration;

import org.apache.xerces.impl.xpath.XPath;
import org.apache.xerces.impl.xpath.XPathException;
import org.apache.xerces.xni.NamespaceContext;

/**
 * The XPath of an identity constraint's selector or field, compiled into its location paths by
 * xercesImpl's XPath; its prefixes resolve in the parser's namespace context.
 */
public class CompiledPattern implements PatternSet {
    public final String expression;
    public final XPath.LocationPath[] patterns;

    public CompiledPattern(String expression, Resolver2 symbols, StringKeys namespaces) throws ScriptException {
        this.expression = expression;
        try {
            // An XPath syntax error leaves the object unbuilt and becomes a ScriptException that
            // carries Xerces's message.
            this.patterns = new XPath(expression, symbols, new Namespaces(namespaces)).getLocationPaths();
        } catch (XPathException e) {
            throw new ScriptException(e.getMessage());
        }
    }

    /** The location paths as the matcher walks them: each step's axis and node test. */
    @Override
    public PathSpec[] getPaths() {
        // An expression such as a/b/c gives one PathSpec of three values, each pairing that step's
        // axis type code with its node test.
        PathSpec[] paths = new PathSpec[patterns.length];
        for (int i = 0; i < patterns.length; i++) {
            XPath.Step[] steps = patterns[i].steps;
            VariantValue[] values = new VariantValue[steps.length];
            for (int j = 0; j < steps.length; j++) {
                values[j] = new VariantValue(new ShortCode(steps[j].axis.type), new MatchValue(steps[j].nodeTest));
            }
            paths[i] = new PathSpec(values);
        }
        return paths;
    }

    @Override
    public String toString() {
        return expression;
    }

    /** The parser's namespace context as xercesImpl reads it. */
    static final class Namespaces implements NamespaceContext {
        private final StringKeys context;

        Namespaces(StringKeys context) {
            this.context = context;
        }

        @Override
        public String getURI(String prefix) {
            // With no prefix table, lookups give null and the declared count is zero.
            return context == null ? null : context.valueOf(prefix);
        }

        @Override
        public String getPrefix(String uri) {
            return context == null ? null : context.lookup(uri);
        }

        @Override
        public boolean declarePrefix(String prefix, String uri) {
            return context.matches(prefix, uri);
        }

        @Override
        public void pushContext() {
            // When Xerces opens a scope the table is cleared, and when it closes one the table is
            // flushed; no stack of scopes is kept here.
            context.clearAll();
        }

        @Override
        public void popContext() {
            context.flush();
        }

        @Override
        public int getDeclaredPrefixCount() {
            return context == null ? 0 : context.size();
        }

        @Override
        public String getDeclaredPrefixAt(int index) {
            return context.nameAt(index);
        }

        @Override
        public Enumeration getAllPrefixes() {
            return context.keys();
        }

        @Override
        public void reset() {
            context.reset();
        }
    }
}
