/*
 * Puts two global elements into a grammar, links one to the other as its group head, and checks
 * through `MemberResolver` when the member can stand in for the head. The member's type derives
 * from the head's type through the `self` links, and `indexByParent` records members under their
 * heads before any lookup. A second test checks that `MethodIndex` finds a registered type by
 * namespace and name and returns null for an absent name.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An element of a substitution group stands for its head when its type derives from the head's type,
 * unless the head blocks that derivation. A grammar's index of types finds a type by namespace and name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SubstitutionGroupTest {
    /**
     * Every element made here lives in namespace urn:t and carries the given type in `scope`.
     */
    private static LayoutNode global(String name, TypeNode type) {
        LayoutNode element = new LayoutNode();
        element.name = name;
        element.namespace = "urn:t";
        element.kind = 1;
        element.scope = type;
        return element;
    }

    @Test
    public void memberByExtensionUnlessTheHeadBlocksExtension() {
        TypeVisitor base = new TypeVisitor();
        base.self = ParentNode.ROOT;
        base.flags = 2;
        TypeVisitor extended = new TypeVisitor();
        // The derivation chain runs from `extended` to `base` to `ParentNode.ROOT`.
        extended.self = base;
        extended.flags = 1;
        LayoutNode head = global("head", base);
        LayoutNode member = global("member", extended);
        // Setting the parent places `member` in `head`'s group.
        member.parent = head;
        ParentNode grammar = new ParentNode("urn:t", null);
        grammar.addGlobal(head);
        grammar.addGlobal(member);
        DependencyRegistry grammars = new DependencyRegistry();
        grammars.add(grammar);
        MemberResolver resolver = new MemberResolver(grammars);
        // Indexing by parent is what lets `getOverridingMethods(head)` return `member`.
        resolver.indexByParent(new LayoutNode[]{member});
        Credentials2 query = new Credentials2(null, "member", "member", "urn:t");

        assertArrayEquals(new LayoutNode[]{member}, resolver.getOverridingMethods(head));
        assertSame(member, resolver.findAccessibleMethod(query, head));
        // With `head`'s flags changed to block the member's derivation, the same query no longer
        // finds it.
        head.flags = 1;
        assertNull(resolver.findAccessibleMethod(query, head));
    }

    @Test
    public void typeIndexFindsATypeOfItsCategoryAndNothingForAnAbsentName() {
        TypeVisitor complex = new TypeVisitor();
        EntryHashTable types = new EntryHashTable();
        types.put("complex", complex);
        MethodIndex index = new MethodIndex("urn:t", types, complex.cipherCount());
        assertSame(complex, index.findMethod("urn:t", "complex"));
        // A name absent from the table yields null rather than an exception.
        assertNull(index.findMethod("urn:t", "absent"));
    }
}
