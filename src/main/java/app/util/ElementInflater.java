/*
 * Reads one element's children in a fixed order (an optional annotation, then a selector, then one
 * or more field elements) and records them on the MethodInfo. Annotations go through
 * addAnnotation, the selector's xpath becomes a PatternTemplate through setSelector, and each
 * field's xpath becomes a DefaultConfiguration through addField. Problems go to reportError: a
 * misnamed element or a stray child is reported and parsing goes on, while a missing child, a
 * missing xpath or a PathException ends the call. Attribute arrays from checkAttributes are handed
 * back with returnAttributes after their path is built or rejected.
 */
package app.util;

import org.w3c.dom.Element;

public class ElementInflater extends BinderBase {
    public ElementInflater(ViewContext viewContext, AttrIndexes attrSetIds) {
        super(viewContext, attrSetIds);
    }

    public void inflateChildren(MethodInfo constructor, Element element, ElementState interfaceResolutionResult, Object[] attrs) {
        Element child = DomHelper.firstChildElement(element);
        // The message keys and arguments used by the error reports below are built up front,
        // before any child is checked.
        String missingChildKey = StringDecoderC.decodeString("", (short) (SeedGenerator.getSeed() ^ 0xffff8cba),
                (short) (SeedGenerator.getSeed() ^ 0xffffb557));
        short detailMask = (short) (KeyProviderC.getKey() ^ 0xffffe89e);
        int[] detailChars = new int["".length()];
        CharCursor detailCursor = new CharCursor("");
        int detailLength = 0;
        while (detailCursor.hasNext()) {
            int c = detailCursor.nextChar();
            Utf8Category cat = Utf8Category.kindOf(c);
            detailChars[detailLength] = cat.decodeValue(detailMask + detailLength + cat.encodeValue(c));
            detailLength++;
        }
        String detailArg = new String(detailChars, 0, detailLength);
        short ownerMask = (short) (MaskSource.getMask() ^ 0xffff8fbf);
        short ownerStep = (short) (MaskSource.getMask() ^ 0xffffa4c9);
        int[] ownerChars = new int["".length()];
        CharCursor ownerCursor = new CharCursor("");
        int ownerLength = 0;
        while (ownerCursor.hasNext()) {
            int c = ownerCursor.nextChar();
            Utf8Category cat = Utf8Category.kindOf(c);
            int code = cat.encodeValue(c);
            short[] table = ShortTable.table;
            ownerChars[ownerLength] = cat.decodeValue((table[ownerLength % table.length] ^ ownerMask + ownerMask + ownerLength * ownerStep) + code);
            ownerLength++;
        }
        String ownerArg = new String(ownerChars, 0, ownerLength);
        // With no child element at all, the error uses missingChildKey and nothing is recorded.
        if (child == null) {
            reportError(missingChildKey, new Object[]{ownerArg, detailArg}, element);
            return;
        }
        // A leading annotation is consumed and must be followed by another element. Without a
        // leading annotation, the element's synthetic text, if any, becomes the annotation
        // instead.
        if (DomHelper.localName(child).equals(ElementNames.ANNOTATION)) {
            constructor.addAnnotation(traverseAnnotation(child, attrs, false, interfaceResolutionResult));
            child = DomHelper.nextSiblingElement(child);
            if (child == null) {
                reportError(missingChildKey, new Object[]{ownerArg, detailArg}, element);
                return;
            }
        } else {
            String text = DomHelper.syntheticText(element);
            if (text != null) {
                constructor.addAnnotation(traverseSyntheticAnnotation(element, text, attrs, false, interfaceResolutionResult));
            }
        }
        // Attributes are checked before the name test, so a misnamed element is still read as the
        // selector after the error is reported.
        Object[] selectorAttrs = attributeChecker.checkAttributes(child, false, interfaceResolutionResult);
        boolean isSelector = DomHelper.localName(child).equals(ElementNames.SELECTOR);
        String unexpectedElementKey = TextDecoder.decode("",
                (short) (MaskSource.getMask() ^ 0xffffd7d8));
        if (!isSelector) {
            reportError(unexpectedElementKey, new Object[]{ownerArg, detailArg, ElementNames.SELECTOR}, child);
        }
        Element selectorChild = DomHelper.firstChildElement(child);
        String orderArg = TextDecoder.decodeString("", (short) (MersenneTwister.getSeedInt() ^ 0xffffadbc));
        // Inside the selector only an annotation is accepted; any other child element is reported
        // with unexpectedElementKey.
        if (selectorChild != null) {
            if (DomHelper.localName(selectorChild).equals(ElementNames.ANNOTATION)) {
                constructor.addAnnotation(traverseAnnotation(selectorChild, selectorAttrs, false, interfaceResolutionResult));
                selectorChild = DomHelper.nextSiblingElement(selectorChild);
            } else {
                reportError(unexpectedElementKey, new Object[]{ElementNames.SELECTOR, orderArg, DomHelper.localName(selectorChild)}, selectorChild);
            }
            if (selectorChild != null) {
                reportError(unexpectedElementKey, new Object[]{ElementNames.SELECTOR, orderArg, DomHelper.localName(selectorChild)}, selectorChild);
            }
        } else {
            // When the selector has no child elements, its synthetic text, if present, is added as
            // an annotation built against the outer element.
            String text = DomHelper.syntheticText(child);
            if (text != null) {
                constructor.addAnnotation(traverseSyntheticAnnotation(element, text, selectorAttrs, false, interfaceResolutionResult));
            }
        }
        // Reads the xpath slot filled by checkAttributes; a missing value stops parsing before any
        // field is read.
        String selectorPath = (String) selectorAttrs[AttrIndexes.XPATH_INDEX];
        short missingValueMask = (short) (MersenneTwister.getSeedInt() ^ 0xffffb5aa);
        int[] missingValueChars = new int["".length()];
        CharCursor missingValueCursor = new CharCursor("");
        int missingValueLength = 0;
        while (missingValueCursor.hasNext()) {
            int c = missingValueCursor.nextChar();
            Utf8Category cat = Utf8Category.kindOf(c);
            missingValueChars[missingValueLength] = cat.decodeValue(cat.encodeValue(c) - (missingValueMask + missingValueLength));
            missingValueLength++;
        }
        String missingValueKey = new String(missingValueChars, 0, missingValueLength);
        if (selectorPath == null) {
            reportError(missingValueKey, new Object[]{ElementNames.SELECTOR, ElementNames.XPATH}, child);
            return;
        }
        // Surrounding whitespace is removed before the path is compiled, and the trimmed text is
        // what an error message shows.
        String trimmedSelector = selectorPath.trim();
        try {
            PatternTemplate path = new PatternTemplate(trimmedSelector, symbolTable, interfaceResolutionResult.state);
            constructor.setSelector(new PairHolder(path, constructor));
        } catch (PathException e) {
            reportError(e.getMessageKey(), new Object[]{trimmedSelector}, child);
            attributeChecker.returnAttributes(selectorAttrs, interfaceResolutionResult);
            return;
        }
        attributeChecker.returnAttributes(selectorAttrs, interfaceResolutionResult);
        // Fields are the siblings after the selector. Having none is reported, and the loop below
        // then does nothing.
        Element fieldElement = DomHelper.nextSiblingElement(child);
        if (fieldElement == null) {
            reportError(missingChildKey, new Object[]{ownerArg, detailArg}, child);
        }
        // Each field is handled like the selector, but a PathException or a missing xpath stops
        // the whole loop, so later fields are skipped.
        while (fieldElement != null) {
            Object[] fieldAttrs = attributeChecker.checkAttributes(fieldElement, false, interfaceResolutionResult);
            if (!DomHelper.localName(fieldElement).equals(ElementNames.FIELD)) {
                reportError(unexpectedElementKey, new Object[]{ownerArg, detailArg, ElementNames.FIELD}, fieldElement);
            }
            Element fieldChild = DomHelper.firstChildElement(fieldElement);
            if (fieldChild != null && DomHelper.localName(fieldChild).equals(ElementNames.ANNOTATION)) {
                constructor.addAnnotation(traverseAnnotation(fieldChild, fieldAttrs, false, interfaceResolutionResult));
                fieldChild = DomHelper.nextSiblingElement(fieldChild);
            }
            // A further child after the optional annotation is reported. Otherwise the field's
            // synthetic text, if any, is added, even when an annotation was already consumed.
            if (fieldChild != null) {
                reportError(unexpectedElementKey, new Object[]{ElementNames.FIELD, orderArg, DomHelper.localName(fieldChild)}, fieldChild);
            } else {
                String text = DomHelper.syntheticText(fieldElement);
                if (text != null) {
                    constructor.addAnnotation(traverseSyntheticAnnotation(element, text, fieldAttrs, false, interfaceResolutionResult));
                }
            }
            String fieldPath = (String) fieldAttrs[AttrIndexes.XPATH_INDEX];
            if (fieldPath == null) {
                reportError(missingValueKey, new Object[]{ElementNames.FIELD, ElementNames.XPATH}, fieldElement);
                return;
            }
            String trimmedField = fieldPath.trim();
            try {
                DefaultConfiguration path = new DefaultConfiguration(trimmedField, symbolTable, interfaceResolutionResult.state);
                constructor.addField(new RequestFactory5(path, constructor));
            } catch (PathException e) {
                reportError(e.getMessageKey(), new Object[]{trimmedField}, fieldElement);
                attributeChecker.returnAttributes(fieldAttrs, interfaceResolutionResult);
                return;
            }
            // Advances before handing back the attributes; the next sibling is taken whether or
            // not this one was named as a field.
            fieldElement = DomHelper.nextSiblingElement(fieldElement);
            attributeChecker.returnAttributes(fieldAttrs, interfaceResolutionResult);
        }
    }
}
