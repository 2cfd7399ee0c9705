/*
 * Turns schema element declarations, read from a DOM, into LayoutNode objects and into Quantifier
 * particles that carry occurrence bounds. bindLayout handles top-level declarations and
 * bindElement handles local ones. Both go through fillBinding or buildLayout, which read a pooled
 * attribute array from attributeParser, resolve referenced elements and types through the shared
 * ViewContext, and report each rule violation through reportError. In inline mode, switched on by
 * setAttributeMode, bindElement records only minOccurs and hands the element to the context for
 * later processing. Each checkAttributes call is matched by a returnAttributes call once the array
 * is no longer read.
 */
package app.util;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class XmlTemplateBinder extends BinderBase {
    public final LayoutNode sharedLayout = new LayoutNode();
    /**
     * False until setAttributeMode runs. While it is true, bindElement skips full binding and
     * defers the element to the context.
     */
    public boolean inlineEnabled;

    public XmlTemplateBinder(ViewContext viewContext, AttrIndexes attrIndexes) {
        super(viewContext, attrIndexes);
    }

    @Override
    public void setAttributeMode(LayoutResolver2 resolver, boolean flag) {
        super.setAttributeMode(resolver, flag);
        // Set to true whatever flag is passed, so every later bindElement call on this binder
        // takes the deferred path.
        this.inlineEnabled = true;
    }

    /**
     * Fills the quantifier from one local element declaration. A ref attribute makes it point at
     * the resolved global node; otherwise a new node is built with buildLayout. Afterwards kind is
     * 1 with the node in element, or 0 when nothing was resolved or built, and position holds the
     * annotation list. When names is given, it is pushed onto the element state's scope before the
     * attributes are checked.
     */
    public void fillBinding(Quantifier quantifier, Element element, ElementState elementState, ParentNode parentNode, int index, Described described, String[] names) {
        if (names != null) {
            elementState.state.pushNames(names);
        }
        // Attribute values come back in a pooled array indexed by AttrIndexes. It must be handed
        // back by returnAttributes at the end, after every read from it.
        Object[] attributes = attributeParser.checkAttributes(element, false, elementState);
        Credentials2 reference = (Credentials2)attributes[AttrIndexes.REF];
        Attribute2 minOccurs = (Attribute2)attributes[AttrIndexes.MIN_OCCURS];
        Attribute2 maxOccurs = (Attribute2)attributes[AttrIndexes.MAX_OCCURS];
        Attr refAttribute = element.getAttributeNode(XmlConstants.REF);
        AnnotationNode annotationNode = null;
        LayoutNode layoutNode;
        if (refAttribute != null) {
            if (reference != null) {
                // Resolves the referenced declaration through the context with lookup code 3, the
                // same code buildLayout uses for a substitution group head.
                layoutNode = (LayoutNode)context.resolve(elementState, 3, reference, element);
                Element child = DomUtils.firstChildElement(element);
                // Only a leading annotation child is allowed here. It is traversed and skipped;
                // when there is none, the element's synthetic annotation text, if any, is
                // traversed instead.
                if (child != null && DomUtils.localName(child).equals(XmlConstants.ANNOTATION)) {
                    annotationNode = this.traverseAnnotation(child, attributes, false, elementState);
                    child = DomUtils.nextSiblingElement(child);
                } else {
                    String annotationText = DomUtils.syntheticAnnotation(element);
                    if (annotationText != null) {
                        annotationNode = this.traverseSyntheticAnnotation(element, annotationText, attributes, false, elementState);
                    }
                }
                // a reference may carry nothing but an annotation
                if (child != null) {
                    // Any child left after the annotation is reported, with the referenced name
                    // and that child's tag as arguments.
                    Object[] arguments = {reference.qualifiedName, DomUtils.localName(child)};
                    reportError(LegacyUtils.decodeText("", (short)(HashSeed.seedValue() ^ 0xffff8b67), (short)(HashSeed.seedValue() ^ 0xffffe76f)), arguments, child);
                }
            } else {
                // A ref attribute whose value did not yield a reference leaves both null, so the
                // quantifier ends up with kind 0.
                layoutNode = null;
                annotationNode = null;
            }
        } else {
            // Without ref the declaration is local, so buildLayout is called with global set to
            // false and with the enclosing described object.
            layoutNode = this.buildLayout(element, attributes, elementState, parentNode, false, described);
        }
        // Bounds are copied as ints from the parsed occurrence attributes; for example,
        // minOccurs="0" with maxOccurs="5" gives minimum 0 and maximum 5.
        quantifier.minimum = minOccurs.intValue();
        quantifier.maximum = maxOccurs.intValue();
        if (layoutNode != null) {
            quantifier.kind = 1;
            quantifier.element = layoutNode;
        } else {
            quantifier.kind = 0;
        }
        // A reference keeps only the annotation found on the ref element itself. A local
        // declaration reuses the list buildLayout stored on its node, and a failed reference gets
        // the shared empty list.
        if (reference != null) {
            // A fresh list is made only when there is an annotation, so nothing is ever added to
            // the shared NodeList2.EMPTY.
            IndexedSequence annotations = annotationNode != null ? new NodeList2() : NodeList2.EMPTY;
            if (annotationNode != null) {
                ((NodeList2)annotations).add(annotationNode);
            }
            quantifier.position = annotations;
        } else {
            quantifier.position = layoutNode != null ? layoutNode.annotations : NodeList2.EMPTY;
        }
        Long defaults = (Long)attributes[AttrIndexes.FROM_DEFAULT];
        // Occurrence bounds are checked against the parent element and this particle's index, with
        // the FROM_DEFAULT value passed as defaults.
        this.checkOccurrences(quantifier, XmlConstants.ELEMENT, (Element)element.getParentNode(), index, defaults);
        attributeParser.returnAttributes(attributes, elementState);
    }

    /**
     * Returns a Quantifier for one local element particle, or null when full binding left kind 0.
     * In inline mode it always returns the quantifier, with kind 1.
     */
    public Quantifier bindElement(Element element, ElementState elementState, ParentNode parentNode, int index, Described described) {
        // Quantifiers come from the context's pool when one exists; otherwise a new one is
        // allocated.
        Quantifier quantifier = context.pool != null ? context.pool.obtainQuantifier() : new Quantifier();
        if (this.inlineEnabled) {
            quantifier.kind = 1;
            Attr attribute = element.getAttributeNode(XmlConstants.MIN_OCCURS);
            if (attribute != null) {
                // Only minOccurs is read on this path. The value is trimmed and parsed, so " 2 "
                // gives minimum 2, while "-1" fails the >= 0 test and leaves the minimum
                // unchanged.
                String text = attribute.getValue().trim();
                try {
                    int value = Integer.parseInt(text);
                    if (value >= 0) {
                        quantifier.minimum = value;
                    }
                }
                catch (NumberFormatException numberFormatException) {
                    // a malformed value keeps the default minimum
                }
            }
            // The element is recorded together with its state, index, described object and this
            // quantifier, so later processing can fill in the rest.
            context.registerLocal(element, elementState, index, described, quantifier);
        } else {
            this.fillBinding(quantifier, element, elementState, parentNode, index, described, null);
            if (quantifier.kind == 0) {
                quantifier = null;
            }
        }
        return quantifier;
    }

    /**
     * Builds one LayoutNode from an element declaration and its checked attribute array, then runs
     * the declaration's consistency checks. The type is taken, in order, from a local complexType
     * or simpleType child, then the type attribute, then the substitution group head's type, and
     * finally ParentNode.DEFAULT_TYPE. Named global nodes are added to parentNode. Returns null
     * when the declaration had no name, after reporting it.
     */
    public LayoutNode buildLayout(Element element, Object[] attributes, ElementState elementState, ParentNode parentNode, boolean global, Described described) {
        Boolean isAbstract = (Boolean)attributes[AttrIndexes.ABSTRACT];
        Attribute2 blockValue = (Attribute2)attributes[AttrIndexes.BLOCK];
        String defaultText = (String)attributes[AttrIndexes.DEFAULT];
        Attribute2 finalValue = (Attribute2)attributes[AttrIndexes.FINAL];
        String fixedText = (String)attributes[AttrIndexes.FIXED];
        Attribute2 formValue = (Attribute2)attributes[AttrIndexes.FORM];
        String name = (String)attributes[AttrIndexes.NAME];
        Boolean nillable = (Boolean)attributes[AttrIndexes.NILLABLE];
        Credentials2 substitutionGroup = (Credentials2)attributes[AttrIndexes.SUBSTITUTION_GROUP];
        Credentials2 typeName = (Credentials2)attributes[AttrIndexes.TYPE];
        LayoutNode layoutNode = context.pool != null ? context.pool.obtainLayoutNode() : new LayoutNode();
        if (name != null) {
            layoutNode.name = tileHolder.intern(name);
        }
        // Global nodes always take the state's namespace. Local ones take it when form is 1, or,
        // with no form attribute, when the element state is qualified; otherwise their namespace
        // is null.
        if (global) {
            layoutNode.namespace = elementState.namespace;
            layoutNode.setGlobal();
        } else {
            if (described instanceof TypeVisitor) {
                layoutNode.setEnclosingType((TypeVisitor)described);
            }
            if (formValue != null) {
                layoutNode.namespace = formValue.intValue() == 1 ? elementState.namespace : null;
            } else if (elementState.qualified) {
                layoutNode.namespace = elementState.namespace;
            } else {
                layoutNode.namespace = null;
            }
        }
        // A missing block or final value falls back to the element state's defaults. The masks
        // then keep only the low three block bits and the low two final bits, so a value of 0x0F
        // becomes 7 and 3.
        layoutNode.blockFlags = blockValue == null ? elementState.blockDefault : blockValue.shortValue();
        layoutNode.finalFlags = finalValue == null ? elementState.finalDefault : finalValue.shortValue();
        layoutNode.blockFlags &= 7;
        layoutNode.finalFlags &= 3;
        // nillable is unboxed without a null test, so checkAttributes must always supply it.
        if (nillable.booleanValue()) {
            layoutNode.setNillable();
        }
        if (isAbstract != null && isAbstract.booleanValue()) {
            layoutNode.setAbstract();
        }
        // fixed wins over default when both are present. The constraint type is 2 for fixed, 1 for
        // default and 0 for neither; having both texts is reported further down.
        if (fixedText != null) {
            layoutNode.defaultValue = new TypeDescriptor();
            layoutNode.defaultValue.typeName = fixedText;
            layoutNode.setConstraintType((short)2);
        } else if (defaultText != null) {
            layoutNode.defaultValue = new TypeDescriptor();
            layoutNode.defaultValue.typeName = defaultText;
            layoutNode.setConstraintType((short)1);
        } else {
            layoutNode.setConstraintType((short)0);
        }
        if (substitutionGroup != null) {
            // The head is resolved before the type, because its type is a fallback when no other
            // type is given.
            layoutNode.substitutionHead = (LayoutNode)context.resolve(elementState, 3, substitutionGroup, element);
        }
        Element child = DomUtils.firstChildElement(element);
        AnnotationNode annotationNode;
        // Same annotation rule as in fillBinding. The result becomes the node's annotation list,
        // which is empty when there is no annotation.
        if (child != null && DomUtils.localName(child).equals(XmlConstants.ANNOTATION)) {
            annotationNode = this.traverseAnnotation(child, attributes, false, elementState);
            child = DomUtils.nextSiblingElement(child);
        } else {
            String annotationText = DomUtils.syntheticAnnotation(element);
            annotationNode = annotationText != null ? this.traverseSyntheticAnnotation(element, annotationText, attributes, false, elementState) : null;
        }
        IndexedSequence annotations = annotationNode != null ? new NodeList2() : NodeList2.EMPTY;
        if (annotationNode != null) {
            ((NodeList2)annotations).add(annotationNode);
        }
        layoutNode.annotations = annotations;
        TypeDefinition typeDefinition = null;
        boolean hasLocalType = false;
        // Only the first non-annotation child is tried as an inline type. hasLocalType records it,
        // so a type attribute given alongside it can be reported.
        if (child != null) {
            String tag = DomUtils.localName(child);
            if (tag.equals(XmlConstants.COMPLEX_TYPE)) {
                typeDefinition = context.complexTypeTraverser.traverseLocalComplexType(child, elementState, parentNode);
                hasLocalType = true;
                child = DomUtils.nextSiblingElement(child);
            } else if (tag.equals(XmlConstants.SIMPLE_TYPE)) {
                typeDefinition = context.simpleTypeTraverser.traverseLocalSimpleType(child, elementState, parentNode);
                hasLocalType = true;
                child = DomUtils.nextSiblingElement(child);
            }
        }
        if (typeDefinition == null && typeName != null) {
            typeDefinition = (TypeDefinition)context.resolve(elementState, 7, typeName, element);
        }
        if (typeDefinition == null && layoutNode.substitutionHead != null) {
            typeDefinition = layoutNode.substitutionHead.type;
        }
        // From here on, the local typeDefinition is never null, and the category checks near the
        // end rely on that.
        layoutNode.type = typeDefinition = typeDefinition != null ? typeDefinition : ParentNode.DEFAULT_TYPE;
        if (child != null) {
            String tag = DomUtils.localName(child);
            // Identity constraints are consumed as a run. The loop stops at the first child that
            // is not unique, key or keyref, leaving that child in child for the error below.
            while (child != null) {
                if (!(tag.equals(XmlConstants.UNIQUE) || tag.equals(XmlConstants.KEYREF) || tag.equals(XmlConstants.KEY))) break;
                // unique and key are marked traversed and handed to the constraint traverser with
                // this node. A non-empty name is then checked for duplicates against the context's
                // constraint registry and locations, under a key joined from the namespace (when
                // set), the built text and the name.
                if (tag.equals(XmlConstants.UNIQUE) || tag.equals(XmlConstants.KEY)) {
                    DomUtils.markTraversed(child);
                    context.constraintTraverser.traverse(child, layoutNode, elementState, parentNode);
                    if (DomUtils.getAttrValue(child, XmlConstants.NAME).length() != 0) {
                        ViewContext viewContext = context;
                        String namespace = elementState.namespace;
                        short key = (short)(ClockSeed.seedValue() ^ 0xffffc213);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int position = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            codes[position] = codec.fromValue(codec.toValue(codePoint) - (key ^ position));
                            position++;
                        }
                        String decoded = new String(codes, 0, position);
                        viewContext.checkDuplicate(namespace == null ? new StringBuffer().append(decoded).append(DomUtils.getAttrValue(child, XmlConstants.NAME)).toString()
                                : new StringBuffer().append(elementState.namespace).append(decoded).append(DomUtils.getAttrValue(child, XmlConstants.NAME))
                                .toString(), context.constraintRegistry(), context.constraintLocations(), child, elementState);
                    }
                } else if (tag.equals(XmlConstants.KEYREF)) {
                    // keyref entries are only registered here, together with this node.
                    context.registerKeyRef(child, elementState, layoutNode);
                }
                child = DomUtils.nextSiblingElement(child);
                if (child != null) {
                    tag = DomUtils.localName(child);
                }
            }
        }
        // Only named global declarations are added to the parent; an unnamed global one is
        // reported instead.
        if (global && name != null) {
            parentNode.addGlobal(layoutNode);
        }
        // A missing name is reported with different message text for global and local
        // declarations. It is then replaced by a fallback so that later messages have a name
        // argument. layoutNode.name stays null, so the method still returns null.
        if (name == null) {
            if (global) {
                Object[] arguments = {XmlConstants.ELEMENT, XmlConstants.NAME};
                short key = (short)(HashSeed.seedValue() ^ 0xffff98fa);
                short step = (short)(HashSeed.seedValue() ^ 0xffffbf1d);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int position = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[position] = codec.fromValue(codec.toValue(codePoint) - (position * step ^ key));
                    position++;
                }
                reportError(new String(codes, 0, position), arguments, element);
            } else {
                reportError(StringDecoderC.decode("", (short)(XorShiftState.seedValue() ^ 0xfffff04a), (short)(XorShiftState.seedValue() ^ 0xffffd6ad)), null, element);
            }
            name = LegacyUtils.decode("", (short)(SeedProvider.seedValue() ^ 0xffffee98));
        }
        // Any child still left is out of place. The error names the declaration, a built text and
        // the child's tag.
        if (child != null) {
            Object[] arguments = new Object[3];
            arguments[0] = name;
            short key = (short)(ConfigSeedSource.seedValue() ^ 0x4d59);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int position = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[position] = codec.fromValue(key + key + position + codec.toValue(codePoint));
                position++;
            }
            arguments[1] = new String(codes, 0, position);
            arguments[2] = DomUtils.localName(child);
            reportError(TextDecoder.decode("", (short)(ConfigSeedSource.seedValue() ^ 0x4456)), arguments, child);
        }
        // Giving both default and fixed is an error, even though fixed was already applied above.
        if (defaultText != null && fixedText != null) {
            Object[] arguments = {name};
            short key = (short)(XorShiftState.seedValue() ^ 0xffffc8b2);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int position = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = ShiftTable.KEYS;
                codes[position] = codec.fromValue((table[position % table.length] ^ key + key + position) + value);
                position++;
            }
            reportError(new String(codes, 0, position), arguments, element);
        }
        // An inline type given together with a type attribute is reported.
        if (hasLocalType && typeName != null) {
            Object[] arguments = {name};
            short key = (short)(SeedProvider.seedValue() ^ 0xffffdc89);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int position = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[position] = codec.fromValue(key + key + key + position + codec.toValue(codePoint));
                position++;
            }
            reportError(new String(codes, 0, position), arguments, element);
        }
        checkType(name, typeDefinition, element);
        // The default or fixed text is validated against the final type within the element state's
        // scope. On failure the error is reported and the constraint type is reset to 0.
        if (layoutNode.defaultValue != null) {
            this.headerLayout.setScope(elementState.state);
            if (TypeChecks.validateDefault(layoutNode.type, layoutNode.defaultValue.typeName, this.headerLayout, layoutNode.defaultValue) == null) {
                Object[] arguments = {name, layoutNode.defaultValue.typeName};
                short key = (short)(XorShiftState.seedValue() ^ 0xfffff01e);
                short offset = (short)(XorShiftState.seedValue() ^ 0xffff828c);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int position = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[position] = codec.fromValue(key + position + codec.toValue(codePoint) + offset);
                    position++;
                }
                reportError(new String(codes, 0, position), arguments, element);
                layoutNode.setConstraintType((short)0);
            }
        }
        // The node's type must be derivable from the head's type, checked with the head's final
        // flags. The error argument joins the group's name, a built text and its value.
        if (layoutNode.substitutionHead != null && !TypeChecks.isDerivationOk(layoutNode.type, layoutNode.substitutionHead.type, layoutNode.substitutionHead.finalFlags)) {
            Object[] arguments = new Object[2];
            arguments[0] = name;
            StringBuffer buffer = new StringBuffer().append(substitutionGroup.name);
            short key = (short)(BuildSeedSource.nextInt() ^ 0xffffd3b8);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int position = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[position] = codec.fromValue(key + position + codec.toValue(codePoint));
                position++;
            }
            arguments[1] = buffer.append(new String(codes, 0, position)).append(substitutionGroup.value).toString();
            reportError(CryptoUtils.decode("", (short)(SeedProvider.seedValue() ^ 0xffff80e0), (short)(SeedProvider.seedValue() ^ 0xffffb2ad)), arguments, element);
        }
        // A default or fixed value is also rejected when the type passes the category-16
        // derivesFromId test or the category-15 hasIdContent test.
        if (layoutNode.defaultValue != null && (typeDefinition.getTypeCategory() == 16 && ((MenuItem2)typeDefinition).derivesFromId() || typeDefinition.getTypeCategory() == 15 && ((TypeVisitor)typeDefinition).hasIdContent())) {
            Object[] arguments = {layoutNode.name};
            short key = (short)(ClockSeed.seedValue() ^ 0xffff8d86);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int position = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[position] = codec.fromValue((key ^ position) + codec.toValue(codePoint));
                position++;
            }
            reportError(new String(codes, 0, position), arguments, element);
        }
        if (layoutNode.name == null) {
            return null;
        }
        return layoutNode;
    }

    /**
     * Binds a top-level declaration. Attributes are checked with the global flag set, the node is
     * built as global with no described object, and the array goes back to the pool before the
     * node, or null, is returned.
     */
    public LayoutNode bindLayout(Element element, ElementState elementState, ParentNode parentNode) {
        Object[] attributes = attributeParser.checkAttributes(element, true, elementState);
        LayoutNode layoutNode = this.buildLayout(element, attributes, elementState, parentNode, true, null);
        attributeParser.returnAttributes(attributes, elementState);
        return layoutNode;
    }
}
