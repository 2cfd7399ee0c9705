/*
 * Reads one XML element that defines a named derived type. It reads the element's attributes,
 * checks that the name and type attributes are present, and resolves the type to a declaration.
 * From that it builds a DerivedDefinition, inflates the child elements into it and adds it to the
 * stack. Problems go to reportError together with the element, and the attribute array is passed
 * to releaseAttributes once every branch is done.
 */
package app.util;

import org.w3c.dom.Element;

public class ElementDefinitionReader extends ElementInflater {
    public ElementDefinitionReader(ViewContext context, AttrIndexes indexes) {
        super(context, indexes);
    }

    public void readElement(Element elem, LayoutNode layout, ElementState state, ParentNode stack) {
        // cells is an array indexed by AttrIndexes constants, and the last line passes it back to
        // releaseAttributes.
        Object[] cells = attributeReader.readAttributes(elem, false, state);
        String tagName = (String) cells[AttrIndexes.NAME_INDEX];
        short keySeed = (short) (SeedSource.seed() ^ 0xffffff89);
        int[] keyChars = new int["".length()];
        CharCursor keyCursor = new CharCursor("");
        int keyLength = 0;
        while (keyCursor.hasNext()) {
            int charVal = keyCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(charVal);
            keyChars[keyLength] = category.decodeValue(category.encodeValue(charVal) - (keySeed + keySeed + keySeed + keyLength));
            keyLength++;
        }
        // One message key serves both missing-attribute reports, with the element name and the
        // missing attribute's name as arguments.
        String missingAttributeKey = new String(keyChars, 0, keyLength);
        if (tagName == null) {
            reportError(missingAttributeKey, new Object[]{XmlConstants.ELEMENT_NAME, XmlConstants.NAME_ATTRIBUTE}, elem);
        } else {
            Credentials2 domLoc = (Credentials2) cells[AttrIndexes.TYPE_INDEX];
            if (domLoc == null) {
                reportError(missingAttributeKey, new Object[]{XmlConstants.ELEMENT_NAME, XmlConstants.TYPE_ATTRIBUTE}, elem);
            } else {
                CodedException3 elType = null;
                // The type is looked up with 5 as the second argument. A result whose access flags
                // are 1 or 3 is accepted as the base type; any other result is reported with the
                // type's domain and a second string, and a null result is skipped without a
                // report.
                MethodInfo typeObj = (MethodInfo) declarationResolver.findDeclaration(state, 5, domLoc, elem);
                if (typeObj != null) {
                    if (typeObj.getAccessFlags() == 1 || typeObj.getAccessFlags() == 3) {
                        elType = (CodedException3) typeObj;
                    } else {
                        Object[] args = new Object[2];
                        args[0] = domLoc.domain;
                        short kindSeed = (short) (SeedProvider.seed() ^ 0xffff8bc0);
                        int[] kindChars = new int["".length()];
                        CharCursor kindCursor = new CharCursor("");
                        int kindLength = 0;
                        while (kindCursor.hasNext()) {
                            int charVal = kindCursor.nextChar();
                            Utf8Category category = Utf8Category.kindOf(charVal);
                            kindChars[kindLength] = category.decodeValue(category.encodeValue(charVal) - (kindSeed + kindLength));
                            kindLength++;
                        }
                        args[1] = new String(kindChars, 0, kindLength);
                        reportError(TextCipher.decode("", (short) (RandomBits.getSeed() ^ 0x5e48), (short) (RandomBits.getSeed() ^ 0x4ab8)),
                                args, elem);
                    }
                }
                // A definition is built only when there is a valid base type. Children are
                // inflated before the comparison, so the count checked is the one after inflation.
                if (elType != null) {
                    MethodInfo tpl = new DerivedDefinition(state.text, tagName, layout.namespace, elType);
                    inflateChildren(tpl, elem, state, cells);
                    // A parameter count that differs from the base type's is reported through
                    // Uzr2, and the definition is then not added to the stack.
                    if (elType.getParameterCount() != tpl.getParameterCount()) {
                        Uzr2(tagName, elType, elem);
                    } else {
                        stack.addDefinition(layout, tpl);
                    }
                }
            }
        }
        attributeReader.releaseAttributes(cells, state);
    }

    /**
     * Reports the defined tag name and the base type's raw name against this element.
     */
    private void Uzr2(String tagName, CodedException3 elType, Element elem) {
        reportError(CryptoUtils.decodeWithOffsets("", (short) (SeedSupplier.seed() ^ 0xfffffe31),
                (short) (SeedSupplier.seed() ^ 0xffffcb4a)), new Object[]{tagName, elType.getRawName()}, elem);
    }
}
