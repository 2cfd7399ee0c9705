/*
 * Reads two kinds of DOM element into declaration objects. parseNode takes a named element whose
 * content is an optional annotation followed by exactly one all, choice or sequence child. It
 * fills a FieldInfo, adds it to the parent and reports any earlier declaration with the same name.
 * parseEntry resolves a reference element through DeclarationRegistry and wraps the referenced
 * declaration's group in a Quantifier using its minimum and maximum attributes. Both methods take
 * an attribute array from errorCard and hand it back before they return. Problems are reported
 * through reportError and parsing continues, so one element can raise several errors.
 */
package app.util;

import org.w3c.dom.Element;

public class XmlNodeParser extends NodeParserBase {
	public XmlNodeParser(ViewContext context, AttrIndexes indexes) {
		super(context, indexes);
	}

	public FieldInfo parseNode(Element element, ElementState state, ParentNode parent) {
		// The attribute array is indexed by AttrIndexes constants; it is released at the end
		// through returnAttributes, and no early return skips that.
		Object[] attrs = errorCard.checkAttributes(element, true, state);
		String name = (String) attrs[AttrIndexes.NAME];
		String subject = CryptoUtils.decodeWithOffset("", (short) (KeyProviderE.keyValue() ^ 0x2398),
				(short) (KeyProviderE.keyValue() ^ 0x3bf7));
		// A missing name is reported but parsing goes on so content errors still surface; without
		// a name no FieldInfo is returned or registered.
		if (name == null) {
			Object[] args = new Object[2];
			args[0] = subject;
			short s1 = (short) (SeedProvider.seedValue() ^ 0xFFFFFD16);
			short s2 = (short) (SeedProvider.seedValue() ^ 0xFFFFB58D);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int i = 0;
			while (cursor.hasNext()) {
				int ch = cursor.nextChar();
				Utf8Category category = Utf8Category.kindOf(ch);
				codes[i] = category.decodeValue(
						category.encodeValue(ch) - (s1 + i) + s2);
				i++;
			}
			args[1] = new String(codes, 0, i);
			reportError(
					LegacyUtils.decodeStringShift("", (short) (SeedProvider.seedValue() ^ 0xFFFFF883)),
					args, element);
		}
		Element child = DomHelper.firstChildElement(element);
		String errorKey = JarVerifier.decodeWithDoubleKey("",
				(short) (KeyProviderE.keyValue() ^ 0x273c));
		short s2 = (short) (MersenneTwister.getSeedInt() ^ 0xFFFF9ABC);
		int[] codes = new int[""
				.length()];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while (cursor.hasNext()) {
			int ch = cursor.nextChar();
			Utf8Category category = Utf8Category.kindOf(ch);
			int k = s2 + i;
			int m = category.encodeValue(ch);
			short[] table = ShortTable.table;
			codes[i] = category.decodeValue(
					m - (k ^ table[(i % table.length)]));
			i++;
		}
		String expected = new String(codes, 0, i);
		FieldInfo result = null;
		Quantifier group;
		String localName;
		AnnotationEntry annotation;
		// With no child element at all, the missing content is reported and result stays null.
		if (child == null) {
			reportError(errorKey,
					new Object[] { subject, expected }, element);
		} else {
			FieldInfo info = new FieldInfo();
			localName = child.getLocalName();
			annotation = null;
			group = null;
			// An annotation is only taken as the first child; its next sibling then becomes the
			// group candidate. Otherwise any annotation text on the element itself is parsed
			// instead.
			if (localName.equals(XmlConstants.ANNOTATION)) {
				annotation = parseAnnotation(child, attrs, true, state);
				child = DomHelper.nextSiblingElement(child);
				if (child != null) {
					localName = child.getLocalName();
				}
			} else {
				String text = DomHelper.annotationText(element);
				if (text != null) {
					annotation = parseAnnotationText(element, text, attrs, false, state);
				}
			}
			String childErrorKey = AppUtils.decodeStringWithKey("",
					(short) (KeyProviderC.keyValue() ^ 0xFFFFDB69));
			// The value 4 given to the group parsers is the same kind value used in the registry
			// lookups below.
			if (child != null) {
				if (localName.equals(XmlConstants.ALL))
					group = parseAll(child, state, parent, 4, info);
				else if (localName.equals(XmlConstants.CHOICE))
					group = parseChoice(child, state, parent, 4, info);
				else if (localName.equals(XmlConstants.SEQUENCE)) {
					group = parseSequence(child, state, parent, 4, info);
				} else {
					reportError(childErrorKey, new Object[] { subject, expected, DomHelper.localName(child) }, child);
				}
			} else
				reportError(errorKey, new Object[] { subject, expected }, element);
			// Only one group child is allowed; the first extra sibling is reported, and the error
			// points at that sibling.
			if ((child != null) && (DomHelper.nextSiblingElement(child) != null)) {
				reportError(childErrorKey,
						new Object[] { subject, expected, DomHelper.localName(DomHelper.nextSiblingElement(child)) },
						DomHelper.nextSiblingElement(child));
			}
			// The group parsers fill info even when the name is missing, but only a named result
			// is completed and passed to the parent.
			if (name != null) {
				result = info;
				result.name = name;
				result.descriptor = state.text;
				if (group != null) {
					// parseEntry reads this field back as the group that a reference repeats.
					info.annotations = ((ParenthesizedGroup) group.element);
				}
				// constantPool holds the annotation as a one-item list, or the shared empty list
				// when there is none.
				if (annotation != null) {
					NodeList2 list = new NodeList2();
					list.add(annotation);
					result.constantPool = list;
				} else {
					result.constantPool = NodeList2.EMPTY;
				}
				parent.addDeclaration(result);
			}
		}
		if (result != null)
		{
			// The lookup key pairs the name with state.text, so the same name under a different
			// state.text counts as a different declaration.
			Credentials2 qualifiedName = new Credentials2(Constants4.EMPTY, name, name, state.text);
			Object previous = DeclarationRegistry.findDeclaration(4, qualifiedName, state, element);
			// A hit means the name was declared before; the parent gets both declarations and the
			// element's location.
			if (previous != null) {
				parent.addDeclarationWithPrevious(result, (FieldInfo) previous,
						DeclarationRegistry.locationOf(element));
			}
		}
		errorCard.returnAttributes(attrs, state);

		return result;
	}

	/**
	 * Returns null when the reference is missing or unresolved, when the declaration has no group,
	 * or when both bounds are zero.
	 */
	public Quantifier parseEntry(Element element, ElementState state, ParentNode parent) {
		Object[] attrs = errorCard.checkAttributes(element, false, state);
		Credentials2 reference = (Credentials2) attrs[AttrIndexes.REFERENCE];
		Attribute2 minimumAttr = (Attribute2) attrs[AttrIndexes.MINIMUM];
		Attribute2 maximumAttr = (Attribute2) attrs[AttrIndexes.MAXIMUM];
		String subject = LegacyUtils.decodeStringOffset("",
				(short) (MersenneTwister.getSeedInt() ^ 0xFFFFB8DA));
		String text = null;
		FieldInfo declaration = null;
		Quantifier result = null;
		// A missing reference is reported and declaration stays null, so no Quantifier is built
		// below.
		if (reference == null)
		{
			Object[] args = new Object[2];
			args[0] = subject;
			short s1 = (short) (MersenneTwister.getSeedInt() ^ 0xFFFFBF3C);
			short s2 = (short) (MersenneTwister.getSeedInt() ^ 0xFFFFE2A2);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int i = 0;
			while (cursor.hasNext()) {
				int ch = cursor.nextChar();
				Utf8Category category = Utf8Category.kindOf(ch);
				codes[i] = category.decodeValue(
						s1 + i + category.encodeValue(ch) + s2);
				i++;
			}
			args[1] = new String(codes, 0, i);
			reportError(AppUtils.decodeString("",
					(short) (KeyProviderE.keyValue() ^ 0x2147)), args, element);
		} else {
			declaration = (FieldInfo) DeclarationRegistry.getGlobalDeclaration(state, 4, reference, element);
		}
		AnnotationEntry annotation = null;
		Element child = DomHelper.firstChildElement(element);
		// Only an annotation may appear as content; it is consumed so that the check below sees
		// what follows it.
		if ((child != null) && (DomHelper.localName(child).equals(XmlConstants.ANNOTATION))) {
			annotation = parseAnnotation(child, attrs, false, state);
			child = DomHelper.nextSiblingElement(child);
		} else {
			text = DomHelper.annotationText(child);
			if (text != null) {
				annotation = parseAnnotationText(child, text, attrs, false, state);
			}
		}
		// Any element left after the optional annotation is reported, because a reference entry
		// takes no other content.
		if (child != null) {
			Object[] args = { subject,
					CryptoUtils.decodeWithKeyTable("",
							(short) (SeedProvider.seedValue() ^ 0xFFFFD4D6),
							(short) (SeedProvider.seedValue() ^ 0xFFFFF015)),
					DomHelper.localName(element) };
			short s2 = (short) (SeedProvider.seedValue() ^ 0xFFFFF6E5);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int j = 0;
			while (cursor.hasNext()) {
				int ch = cursor.nextChar();
				Utf8Category category = Utf8Category.kindOf(ch);
				int m = category.encodeValue(ch);
				int n = s2 ^ j;
				codes[j] = category.decodeValue(m + n);
				j++;
			}
			reportError(new String(codes, 0, j),
					args, element);
		}
		int minimum = minimumAttr.intValue();
		int maximum = maximumAttr.intValue();
		// Bounds of 0 and 0 produce no Quantifier, so the entry adds nothing. Bounds of 1 and 3
		// give a Quantifier repeating the referenced group one to three times.
		if ((declaration != null) && (declaration.annotations != null)
				&& ((minimum != 0) || (maximum != 0))) {
			Quantifier quantifier;
			// Uses a pooled Quantifier when the registry has a pool, otherwise a new one.
			if (DeclarationRegistry.pool != null)
				quantifier = DeclarationRegistry.pool.newQuantifier();
			else {
				quantifier = new Quantifier();
			}
			quantifier.kind = 3;
			quantifier.element = declaration.annotations;
			quantifier.minimum = minimum;
			quantifier.maximum = maximum;
			// With a reference, the entry's own annotation, if any, becomes the position list.
			if (reference != null) {
				if (annotation != null) {
					NodeList2 list = new NodeList2();
					list.add(annotation);
					quantifier.position = list;
				} else {
					quantifier.position = NodeList2.EMPTY;
				}
			}
			else {
				quantifier.position = declaration.constantPool;
			}

			result = quantifier;
		}
		// The attribute array is returned on every path, including the error paths above.
		errorCard.returnAttributes(attrs, state);
		return result;
	}
}
