/*
 * Builds grammars with a small helper and checks the registry. Adding one grammar also registers
 * what it imports, transitively, including a grammar with no namespace. A grammar whose import
 * takes a namespace already held by a different grammar is refused as a whole.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Grammars registered by namespace with the grammars they import; another grammar for a taken namespace is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DependencyRegistryTest {
    /**
     * Makes a grammar for a namespace; when there are no imports it passes null rather than an
     * empty vector.
     */
    private static ParentNode grammar(String namespace, ParentNode... imports) {
        Vector dependencies = new Vector();
        for (ParentNode imported : imports) {
            dependencies.addElement(imported);
        }
        return new ParentNode(namespace, imports.length == 0 ? null : dependencies);
    }

    @Test
    public void addsImportsOfImportsAndTheNoNamespaceGrammar() {
        DependencyRegistry registry = new DependencyRegistry();
        // A null namespace is registered, and looked up, under the key null.
        ParentNode common = grammar(null);
        ParentNode types = grammar("urn:types", common);
        ParentNode site = grammar("urn:site", types);

        // site imports types, which imports common, so this one call registers all three grammars.
        assertTrue(registry.addWithDependencies(site, true));
        assertSame(types, registry.get("urn:types"));
        assertSame(common, registry.get(null));
        assertEquals(3, registry.toArray().length);
        // Adding the same grammar again succeeds, because its namespaces are held by those same
        // objects.
        assertTrue(registry.addWithDependencies(site, true));
    }

    @Test
    public void refusesAGrammarWhoseImportClashes() {
        DependencyRegistry registry = new DependencyRegistry();
        registry.add(grammar("urn:types"));
        // This is a second, distinct grammar for "urn:types", so its namespace clashes with the
        // one registered above.
        ParentNode other = grammar("urn:site", grammar("urn:types"));

        assertFalse(registry.addWithDependencies(other, true));
        // The refusal leaves nothing behind: site itself is not registered.
        assertEquals(null, registry.get("urn:site"));
        // Even with the second argument false, a different grammar for a namespace that is already
        // taken is refused.
        assertFalse(registry.addWithDependencies(grammar("urn:types"), false));
    }
}
