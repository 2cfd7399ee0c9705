/*
 * Traverses an XML schema's identity constraints with the schema traversal classes and checks what
 * ends up in the grammar. The schema text is parsed with a namespace-aware DOM parser and wrapped
 * in a document state that shares one symbol table and attribute checker with the traversers. Its
 * grammar is registered so that a keyref can look up its key by qualified name. Errors go to a
 * sink that keeps only error-level messages, which the test counts. A second test builds a
 * synthetic annotation from a key's foreign attributes and hands it a fresh document.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xerces.impl.xpath.XPath;
import org.apache.xerces.util.DOMUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * A schema's key is traversed into an identity constraint of its element's grammar, its selector's
 * prefixes resolved in the schema document; a keyref finds that key, and one whose fields don't match
 * the key's in number, or whose key is unknown, is reported and left out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IdentityConstraintTraversalTest {
    /**
     * The XML Schema namespace that the xs prefix is bound to in both schemas.
     */
    private static final String XS = "http://www.w3.org/2001/XMLSchema";

    @Test
    public void keyThenKeyrefsAgainstIt() throws Exception {
        // Four constraints: key k, keyref r on k with one field, keyref two with two fields, and
        // keyref lost whose refer names t:none, which is declared nowhere.
        String xsd = "<xs:schema xmlns:xs='" + XS + "' xmlns:t='urn:t' targetNamespace='urn:t'>"
                + "<xs:key name='k'><xs:selector xpath='t:item'/><xs:field xpath='@id'/></xs:key>"
                + "<xs:keyref name='r' refer='t:k'><xs:selector xpath='t:ref'/><xs:field xpath='@to'/></xs:keyref>"
                + "<xs:keyref name='two' refer='t:k'><xs:selector xpath='t:ref'/><xs:field xpath='@a'/><xs:field xpath='@b'/></xs:keyref>"
                + "<xs:keyref name='lost' refer='t:none'><xs:selector xpath='t:ref'/><xs:field xpath='@to'/></xs:keyref>"
                + "</xs:schema>";
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness lets the t prefix in the selectors and in refer resolve to urn:t.
        factory.setNamespaceAware(true);
        Element schema = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xsd))).getDocumentElement();
        Resolver2 symbols = new Resolver2();
        AttrIndexes checker = new AttrIndexes(symbols);
        ElementState document = new ElementState(schema, checker, symbols);
        ParentNode grammar = new ParentNode(document.text, null);
        DependencyRegistry grammars = new DependencyRegistry();
        // The context below reaches the grammar through this registry, so the keyrefs can find k
        // in it.
        grammars.add(grammar);
        List<String> errors = new ArrayList<>();
        // Only error-level reports are kept; warnings and fatal errors are dropped.
        ErrorSink sink = new ErrorSink() {
            public void warning(String domain, String key, LocatedError error) {
            }

            public void error(String domain, String key, LocatedError error) {
                errors.add(error.getMessage());
            }

            public void fatalError(String domain, String key, LocatedError error) {
            }
        };
        ViewContext context = new ViewContext(symbols, grammars, sink);
        // Element declaration named list in the document's namespace; the constraints are
        // traversed as belonging to it.
        LayoutNode list = new LayoutNode();
        list.namespace = document.text;
        list.name = "list";

        Element key = DOMUtil.getFirstChildElement(schema);
        // The key is traversed first, because each keyref below looks it up in the grammar.
        new ElementParser(context, checker).parseElement(key, list, document, grammar);
        MethodInfo k = grammar.getConstraint("k");
        assertEquals(1, k.getKind());
        assertEquals(1, k.getParameterCount());
        // The last step of the compiled selector t:item carries urn:t, so the t prefix was
        // resolved through the schema document's namespace bindings.
        XPath.Step[] steps = ((CompiledPattern) k.getReturnType().getTarget()).patterns[0].steps;
        assertEquals("urn:t", steps[steps.length - 1].nodeTest.name.uri);

        ElementDefinitionReader keyrefs = new ElementDefinitionReader(context, checker);
        Element keyref = DOMUtil.getNextSiblingElement(key);
        keyrefs.readElement(keyref, list, document, grammar);
        // The keyref holds the very same key object, found through refer='t:k', and no error was
        // reported.
        assertSame(k, ((DerivedDefinition) grammar.getConstraint("r")).key);
        assertEquals(0, errors.size());

        keyref = DOMUtil.getNextSiblingElement(keyref);
        // two has two fields against k's one, and lost names an unknown key; each reports one
        // error and neither is added, giving 2 errors in all.
        keyrefs.readElement(keyref, list, document, grammar);
        keyrefs.readElement(DOMUtil.getNextSiblingElement(keyref), list, document, grammar);
        assertNull(grammar.getConstraint("two"));
        assertNull(grammar.getConstraint("lost"));
        assertEquals(2, errors.size());
    }

    @Test
    public void foreignAttributesOfOnePrefixGiveAWellFormedSyntheticAnnotation() throws Exception {
        String xsd = "<xs:key xmlns:xs='" + XS + "' xmlns:t='urn:t' name='k' t:a='1' t:b='2'/>";
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element key = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xsd))).getDocumentElement();
        AnnotationNode annotation = new AnnotationNode(DomHelper.syntheticText(key));
        assertTrue(annotation.matchesValue(factory.newDocumentBuilder().newDocument(), OptionSpec.LEVEL_THREE));
    }
}
