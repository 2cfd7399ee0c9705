/*
 * Builds simple types with `FieldDescriptor2` in three ways: an atomic type derived from a
 * built-in base with facets carried by `ParserState`, a list over an item type, and a union over
 * member types. Every value is validated against a single shared Xerces `ValidationState`, each
 * time with a fresh `ValidatedInfo`. A rejected value shows up as `InvalidDatatypeValueException`,
 * which `assertInvalid` expects. The assertions pin down which bounds, patterns and lengths the
 * derived types enforce.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.apache.xerces.impl.dv.InvalidDatatypeValueException;
import org.apache.xerces.impl.dv.ValidatedInfo;
import org.apache.xerces.impl.validation.ValidationState;
import org.apache.xerces.impl.xs.SchemaSymbols;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Simple types as the built-in type registries derive them: facets bound their values, list and union types. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SimpleTypeFacetsTest {
    /**
     * One validation context serves every `validate` call in the instance.
     */
    private final ValidationState context = new ValidationState();

    @Test
    public void boundsCheckAtomicAndListValues() throws Exception {
        FieldDescriptor2 decimal = new FieldDescriptor2(FieldDescriptor2.ROOT, "decimal", (short) 3,
                (short) 2, false, false, true, true, (short) 4);
        FieldDescriptor2 small = new FieldDescriptor2(decimal, "small", null, (short) 0, false, null);
        ParserState facets = new ParserState();
        // The assertions below show these act as bounds on `small`: 7 and 10 pass, while 11 and -3
        // fail.
        facets.value = "10";
        facets.scopeLevel = "-2";
        small.setType(facets, (short) 288, (short) 0);
        // "7" and "7.00" yield values that `isEqual` treats as equal, so comparison is by numeric
        // value rather than by text.
        assertTrue(small.isEqual(small.validate("7", context, new ValidatedInfo()),
                small.validate("7.00", context, new ValidatedInfo())));
        assertInvalid(small, "11");
        assertInvalid(small, "-3");

        // Each whitespace-separated item is checked against `small`, so "1 20" fails on its second
        // item, which is above 10.
        FieldDescriptor2 list = new FieldDescriptor2("smalls", null, (short) 0, small, false, null);
        list.validate("1 2 10", context, new ValidatedInfo());
        assertInvalid(list, "1 20");
        assertNull(FieldDescriptor2.getValues(small));
    }

    @Test
    public void namePatternAndMinimumLength() throws Exception {
        FieldDescriptor2 string = new FieldDescriptor2(FieldDescriptor2.ROOT, "string", (short) 1,
                (short) 0, false, false, false, true, (short) 2);
        FieldDescriptor2 name = new FieldDescriptor2(string, "NCName", null, (short) 0, false, null, (short) 25);
        ParserState facets = new ParserState();
        facets.mode = 2;
        facets.level = 1;
        name.attachWithIndex(facets, (short) 18, (short) 0, (short) 3);
        // Leading and trailing spaces do not make the name invalid.
        name.validate("  local-name ", context, new ValidatedInfo());
        // A colon, a leading digit and an empty value are each rejected by `NCName`.
        assertInvalid(name, "pre:fix");
        assertInvalid(name, "1st");
        assertInvalid(name, "");

        // The union tries its members. "pre:fix" fails `name` but passes `string`, so the value is
        // returned as given.
        FieldDescriptor2 union = new FieldDescriptor2("either", null, (short) 0,
                new FieldDescriptor2[] {name, string}, null);
        assertEquals("pre:fix", union.validate("pre:fix", context, new ValidatedInfo()));
        assertFalse(union.isActive());
        // `name` was derived from `string` in the XML Schema namespace, so this derivation check
        // holds.
        assertTrue(name.isDerived(SchemaSymbols.URI_SCHEMAFORSCHEMA, "string", 0));
    }

    /**
     * If `validate` returns normally, the test fails with the offending value as its message. The
     * expected exception is caught and ignored.
     */
    private void assertInvalid(FieldDescriptor2 type, String value) {
        try {
            type.validate(value, context, new ValidatedInfo());
            fail(value);
        } catch (InvalidDatatypeValueException expected) {
        }
    }
}
