/*
 * Schema simple type built on xercesImpl's XSSimpleTypeDecl, with constructors for primitive
 * types, restrictions, lists and unions. Facets arrive in a ParserState and pass through setType
 * into xerces's applyFacets. Validation first checks an optional NMTOKEN, Name or NCName pattern
 * chosen by patternKind, then defers to xerces. The remaining methods map the MenuItem2 and
 * TypeNode interfaces onto xerces accessors such as the type category, namespace and base type.
 */
package app.util;

import java.util.Vector;

import org.apache.xerces.impl.dv.InvalidDatatypeFacetException;
import org.apache.xerces.impl.dv.InvalidDatatypeValueException;
import org.apache.xerces.impl.dv.ValidatedInfo;
import org.apache.xerces.impl.dv.ValidationContext;
import org.apache.xerces.impl.dv.XSFacets;
import org.apache.xerces.impl.dv.xs.XSSimpleTypeDecl;
import org.apache.xerces.impl.validation.ValidationState;
import org.apache.xerces.impl.xs.SchemaSymbols;
import org.apache.xerces.util.XMLChar;
import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.datatypes.ObjectList;

/**
 * A simple type of a schema: atomic, list or union, restricted by facets. Built on xercesImpl's
 * {@link XSSimpleTypeDecl}, which holds the value spaces and the facet checks.
 */
public class FieldDescriptor2 extends XSSimpleTypeDecl implements MenuItem2, TypeNode {
    /** The ur-type of all simple types, anySimpleType. */
    public static final FieldDescriptor2 ROOT = new FieldDescriptor2(null, SchemaSymbols.ATTVAL_ANYSIMPLETYPE,
            DV_ANYSIMPLETYPE, ORDERED_FALSE, false, true, false, true, XSConstants.ANYSIMPLETYPE_DT);

    /** The special lexical pattern of the built-in name types (1 NMTOKEN, 2 Name, 3 NCName), 0 for none. */
    public short patternKind;
    /**
     * Constructors that take annotations store them here and pass null to the superclass; the
     * first constructor leaves this field null.
     */
    public IndexedSequence annotations;

    public FieldDescriptor2(FieldDescriptor2 base, String name, short validateDV, short ordered, boolean bounded,
            boolean finite, boolean numeric, boolean isImmutable, short builtInKind) {
        // Used for primitive types such as ROOT, whose ordering, boundedness, finiteness and
        // numeric flags are given directly.
        super(base, name, validateDV, ordered, bounded, finite, numeric, isImmutable, builtInKind);
    }

    public FieldDescriptor2(FieldDescriptor2 base, String name, String uri, short finalSet, boolean isImmutable,
            IndexedSequence annotations, short builtInKind) {
        // Restriction of base; builtInKind marks a derived built-in type.
        super(base, name, uri, finalSet, isImmutable, null, builtInKind);
        this.annotations = annotations;
    }

    public FieldDescriptor2(FieldDescriptor2 base, String name, String uri, short finalSet, boolean isImmutable,
            IndexedSequence annotations) {
        super(base, name, uri, finalSet, isImmutable, null);
        this.annotations = annotations;
    }

    public FieldDescriptor2(String name, String uri, short finalSet, FieldDescriptor2 itemType, boolean isImmutable,
            IndexedSequence annotations) {
        // List type whose items are of itemType.
        super(name, uri, finalSet, itemType, isImmutable, null);
        this.annotations = annotations;
    }

    public FieldDescriptor2(String name, String uri, short finalSet, FieldDescriptor2[] memberTypes,
            IndexedSequence annotations) {
        super(name, uri, finalSet, memberTypes, null);
        this.annotations = annotations;
    }

    /** The enumeration values of the type, or null when it has no enumeration facet. */
    public static Vector getValues(FieldDescriptor2 type) {
        ObjectList values = type.getActualEnumeration();
        // An empty enumeration counts as absent, so callers get null in both cases.
        if (values == null || values.getLength() == 0) {
            return null;
        }
        Vector result = new Vector(values.getLength());
        for (int i = 0; i < values.getLength(); i++) {
            result.addElement(values.item(i));
        }
        return result;
    }

    /** Applies the facets that presentFacet names from the given values; fixedFacet marks the fixed ones. */
    public void setType(ParserState facets, short presentFacet, short fixedFacet) {
        XSFacets values = new XSFacets();
        // Each ParserState field carries one facet: mode the whiteSpace, title the pattern, level
        // minLength, value maxInclusive and scopeLevel minInclusive; only those whose bits are set
        // in presentFacet are applied.
        values.whiteSpace = facets.mode;
        values.pattern = facets.title;
        values.minLength = facets.level;
        values.maxInclusive = facets.value;
        values.minInclusive = facets.scopeLevel;
        try {
            applyFacets(values, presentFacet, fixedFacet, new ValidationState());
        } catch (InvalidDatatypeFacetException e) {
            // A facet that does not fit the base type becomes an unchecked IllegalStateException
            // that keeps the message and cause.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public void attach(ParserState facets, short presentFacet, short fixedFacet) {
        setType(facets, presentFacet, fixedFacet);
    }

    /** Applies the facets and gives the type the special lexical pattern of a built-in name type. */
    public void attachWithIndex(ParserState facets, short presentFacet, short fixedFacet, short patternKind) {
        setType(facets, presentFacet, fixedFacet);
        // patternKind is stored only after the facets apply, so a failing facet leaves the old
        // pattern kind in place.
        this.patternKind = patternKind;
    }

    @Override
    public Object validate(String content, ValidationContext context, ValidatedInfo validatedInfo)
            throws InvalidDatatypeValueException {
        // The name pattern is checked before xerces validation, so content that breaks it fails
        // even where the base type would accept it.
        checkPattern(content);
        return super.validate(content, context, validatedInfo);
    }

    @Override
    public ValidatedInfo validateWithInfo(String content, ValidationContext context, ValidatedInfo validatedInfo)
            throws InvalidDatatypeValueException {
        checkPattern(content);
        return super.validateWithInfo(content, context, validatedInfo);
    }

    private void checkPattern(String content) throws InvalidDatatypeValueException {
        // Zero turns the check off, and null content is left for the superclass to handle.
        if (patternKind == 0 || content == null) {
            return;
        }
        // Content is normalized by the type's whitespace rule first; under collapse, " a  b "
        // becomes "a b", which then fails NMTOKEN because of the inner space.
        String value = normalize(content, getWhitespaceKind());
        // Any kind other than 1 or 2, such as 3, uses the NCName rule.
        boolean valid = patternKind == 1 ? XMLChar.isValidNmtoken(value)
                : patternKind == 2 ? XMLChar.isValidName(value) : XMLChar.isValidNCName(value);
        if (!valid) {
            throw new InvalidDatatypeValueException("cvc-datatype-valid.1.2.1", new Object[] {value, getName()});
        }
    }

    private short getWhitespaceKind() {
        try {
            // If the whitespace facet cannot be read, collapse is assumed.
            return getWhitespace();
        } catch (Exception e) {
            return WS_COLLAPSE;
        }
    }

    public boolean isDerived(String namespace, String name, int derivationMethod) {
        return isDOMDerivedFrom(namespace, name, derivationMethod);
    }

    @Override
    public boolean isActive() {
        return isIDType();
    }

    @Override
    public short cipherCount() {
        return getTypeCategory();
    }

    @Override
    public short getCode() {
        return getType();
    }

    @Override
    public String getLabel() {
        return getNamespace();
    }

    @Override
    public Annotations getParent() {
        return null;
    }

    @Override
    public short getNodeType() {
        return cipherCount();
    }

    @Override
    public TypeNode getEnclosing() {
        // The base type is returned only when it is a TypeNode; a base that is a plain xerces type
        // gives null.
        return getBaseType() instanceof TypeNode ? (TypeNode) getBaseType() : null;
    }
}
