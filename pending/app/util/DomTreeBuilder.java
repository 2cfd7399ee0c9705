/*
 * Builds a document tree from XNI-style parse events through a DomDocumentBuilder. Element events
 * reach the builder whether or not capture is active, but text, comments, CDATA and processing
 * instructions are forwarded only while a captured element from XmlNames.NAMESPACE is open.
 * startDocument must run first: it fetches the error reporter and a feature flag from the
 * configuration, makes a fresh builder and resets the depth counters. emptyElement and endElement
 * keep elementDepth, captureDepth and pendingCaptureDepth in step, and the content handlers read
 * those depths. With the flag on, two boolean stacks track namespaced elements outside capture so
 * endElement can synthesize a captured element for one that had foreign attributes but no captured
 * child.
 */
package app.util;

import java.io.IOException;

import org.apache.xerces.xni.parser.XMLParserConfiguration;
import org.w3c.dom.Document;

public class DomTreeBuilder extends XmlFilterBase {
    public static final String DECODED_CONSTANT;
    public static final String KEYED_CONSTANT;
    public DomDocumentBuilder builder;
    /**
     * Depth of the element that started capture, or -1 when no capture is active; emptyElement
     * sets it and endElement resets it when that element closes.
     */
    public int captureDepth = -1;
    /**
     * Depth of the current element. emptyElement increments it before use, so the outermost
     * element is 0, and endElement decrements it on every end.
     */
    public int elementDepth = -1;
    public XmlErrorReporter errorReporter;
    /**
     * One entry per open element in XmlNames.NAMESPACE outside capture while the feature is on;
     * true means hasExtraAttributes found a foreign attribute on it.
     */
    public BooleanStack namespaceStack;
    /**
     * Configuration feature read in startDocument; it gates the stack bookkeeping and both places
     * that synthesize elements.
     */
    public boolean prefixFeatureEnabled;
    /**
     * Depth of an open direct child of the captured element, or -1. While it is set, characters
     * adds text to the tree instead of checking it.
     */
    public int pendingCaptureDepth = -1;
    public XMLParserConfiguration configuration;
    /**
     * Element opened when capture started; endElement hands it to closeElement when that depth
     * closes.
     */
    public ElementNode currentElement;
    /**
     * Paired with namespaceStack. The top entry becomes true when a captured element opens
     * directly inside the innermost tracked element, and that suppresses synthesis when the
     * tracked element ends.
     */
    public BooleanStack attributeStack;
    /**
     * Attribute set given to the builder for elements that endElement synthesizes, since no parsed
     * attributes exist for them.
     */
    public SaxAttributes emptyAttributes;
    public StringKeys namespaceContext = null;
    public DocumentLocator locator;

    static {
        // Both constants are filled once at class load from key values read from other classes, so
        // their contents depend on those providers.
        int keyA = (0x448953DC ^ 0x5ABE6AB1) ^ KeyProviderC.getKeyValue();
        int keyB = 0x782614A2 ^ StaticSeed.getSeedInt();
        short randA = (short) (SeedProvider.seedValue() ^ keyA);
        short randB = (short) (SeedProvider.seedValue() ^ keyB);
        String encoded = "";
        int[] decoded = new int[encoded.length()];
        CharCursor cursor = new CharCursor(encoded);
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            // Each code point is shifted by (randB * index) ^ randA, so the same character maps
            // differently at each position.
            int value = category.encodeValue(codePoint) - ((randB * index) ^ randA);
            decoded[index] = category.decodeValue(value);
            index++;
        }
        DECODED_CONSTANT = new String(decoded, 0, index);
        KEYED_CONSTANT = StringDecoderC.decodeStringWithKeys("", (short) (SeededRandom.nextInt() ^ (0x317861FC ^ 0x3BB9EBE7 ^ 0xF53E3A29)), (short) (SeededRandom.nextInt() ^ (0x500C2DD4 ^ 0xAFF3ACE4)));
    }

    /**
     * Only the configuration and empty containers are set here; builder, errorReporter and locator
     * stay null until startDocument runs.
     */
    public DomTreeBuilder(XMLParserConfiguration config) {
        this.configuration = config;
        this.namespaceStack = new BooleanStack();
        this.attributeStack = new BooleanStack();
        this.emptyAttributes = new AttributeTable();
    }

    @Override
    public void startDocument(DocumentLocator locator, String encoding, StringKeys namespaceContext, AttributePayload augmentations) throws WrappedException5 {
        // The error reporter must be present as a configuration property, because characters calls
        // it with no null check.
        this.errorReporter = (XmlErrorReporter) configuration.getProperty(AppUtils.decodeString("", (short) (KeyProviderE.getKeyValue() ^ 0x37C2)));
        short keyA = (short) (RandomBits.getSeed() ^ 0x57A9);
        short keyB = (short) (RandomBits.getSeed() ^ 0x6C3B);
        String encoded = "";
        int[] decoded = new int[encoded.length()];
        CharCursor cursor = new CharCursor(encoded);
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            int value = category.encodeValue(codePoint);
            decoded[index] = category.decodeValue((ShortTable.table[index % ShortTable.table.length] ^ keyA + keyA + index * keyB) + value);
            index++;
        }
        this.prefixFeatureEnabled = configuration.getFeature(new String(decoded, 0, index));
        // Clearing both stacks and setting every depth to -1 lets one instance handle documents
        // one after another without state carried over from an earlier parse.
        this.namespaceStack.clear();
        this.attributeStack.clear();
        this.builder = new DomDocumentBuilder();
        this.currentElement = null;
        this.captureDepth = -1;
        this.pendingCaptureDepth = -1;
        this.elementDepth = -1;
        this.locator = locator;
        this.namespaceContext = namespaceContext;
        this.builder.setDocumentURI(locator.getExpandedSystemId());
    }

    public Object getProperty(String key) {
        return this.configuration.getProperty(key);
    }

    /**
     * A namespaced, non-captured element with foreign attributes is replaced by a synthesized
     * captured element holding a child element and text, and the method returns early. Any other
     * element goes through createElement and, depending on capture, is registered and closed at
     * once. No depth field changes here.
     */
    @Override
    public void startElement(Credentials2 credentials, SaxAttributes attributes, AttributePayload augmentations) throws WrappedException5 {
        ElementNode element;
        // names are interned, so they are compared by identity
        if (this.prefixFeatureEnabled && captureDepth == -1
                && StringInterner.intern(credentials.path) == StringInterner.intern(XmlNames.NAMESPACE)
                && StringInterner.intern(credentials.value) != StringInterner.intern(XmlNames.CAPTURED_ELEMENT)
                && this.hasExtraAttributes(credentials, attributes)) {
            // The real element is opened and its namespace attributes are stripped before the
            // synthesized nodes are added.
            this.builder.openElement(credentials, attributes, locator.getLineNumber(), locator.getColumnNumber(), locator.getCharacterOffset());
            attributes.removeNamespaceAttributes();
            String prefix = this.namespaceContext.lookup(XmlNames.NAMESPACE);
            String localName = XmlNames.CAPTURED_ELEMENT;
            StringBuffer nsBuilder = new StringBuffer().append(prefix);
            int prefixLen = prefix.length();
            short namespaceKey = (short) (SeedGenerator.getSeed() ^ 0xFFFFC02D);
            int[] nsChars = new int["\t".length()];
            CharCursor charCursor2 = new CharCursor("\t");
            int charIndex = 0;
            while (charCursor2.hasNext()) {
                int charCodePoint = charCursor2.nextChar();
                Utf8Category charCat = Utf8Category.kindOf(charCodePoint);
                nsChars[charIndex] = charCat.decodeValue(charCat.encodeValue(charCodePoint) - (ShortTable.table[charIndex % ShortTable.table.length] ^ namespaceKey + charIndex));
                ++charIndex;
            }
            String joiner = new String(nsChars, 0, charIndex);
            // With prefix "x" the name is "x", then the joiner, then the local name. With an empty
            // prefix the joiner is skipped and the name is just XmlNames.CAPTURED_ELEMENT. nameVal
            // below is built by the same rule.
            nsBuilder.append(prefixLen == 0 ? "" : joiner).append(XmlNames.CAPTURED_ELEMENT);
            Credentials2 nsCred = new Credentials2(prefix, localName, nsBuilder.toString(), XmlNames.NAMESPACE);
            builder.addNamespaceAttribute(nsCred, attributes, this.namespaceContext);
            String nameVal = new StringBuffer().append(prefix).append(prefix.length() == 0 ? "" : joiner).append(XmlNames.CHILD_ELEMENT).toString();
            Credentials2 nameCred = new Credentials2(prefix, XmlNames.CHILD_ELEMENT, nameVal, XmlNames.NAMESPACE);
            builder.addAttribute(nameCred, attributes);
            short charSeed = (short) (KeyProviderC.getKeyValue() ^ 0xFFFFC756);
            int[] charBuffer = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int charIndex2 = 0;
            while (charCursor.hasNext()) {
                int charCodePoint2 = charCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(charCodePoint2);
                charBuffer[charIndex2] = category.decodeValue((ShortTable.table[charIndex2 % ShortTable.table.length] ^ charSeed + charSeed + charIndex2) + category.encodeValue(charCodePoint2));
                ++charIndex2;
            }
            String textValue = new String(charBuffer, 0, charIndex2);
            builder.addText(new ByteSource3(textValue.toCharArray(), 0, 20));
            // markAttribute runs on the child before the outer synthesized element, the reverse of
            // the order in which they were added.
            builder.markAttribute(nameCred, false);
            builder.markAttribute(nsCred, true);
            builder.finishNode();
            // Returning here skips the createElement path below for this element.
            return;
        }
        // Outside capture only the captured element itself is registered; inside capture every
        // element is registered through addAttribute.
        if (this.captureDepth == -1) {
            if (StringInterner.intern(credentials.path) == StringInterner.intern(XmlNames.NAMESPACE)
                    && StringInterner.intern(credentials.value) == StringInterner.intern(XmlNames.CAPTURED_ELEMENT)) {
                this.builder.addNamespaceAttribute(credentials, attributes, this.namespaceContext);
            }
        } else {
            this.builder.addAttribute(credentials, attributes);
        }
        element = this.builder.createElement(credentials, attributes, locator.getLineNumber(), locator.getColumnNumber(), locator.getCharacterOffset());
        // Each element is closed right after it is created, by closeElement outside capture or by
        // closeCurrent inside it.
        if (this.captureDepth == -1) {
            if (StringInterner.intern(credentials.path) == StringInterner.intern(XmlNames.NAMESPACE)
                    && StringInterner.intern(credentials.value) == StringInterner.intern(XmlNames.CAPTURED_ELEMENT)) {
                this.builder.closeElement(credentials, element);
            }
        } else {
            this.builder.closeCurrent(credentials);
        }
    }

    // true when an attribute belongs to a namespace other than the handled or exempt ones
    private boolean hasExtraAttributes(Credentials2 credentials, SaxAttributes attributes) {
        // Attributes with a null URI are skipped, so an element with no attributes or only
        // unqualified ones returns false.
        for (int i = 0, len = attributes.getLength(); i < len; i++) {
            String uri = attributes.getURI(i);
            if (uri != null) {
                String interned = StringInterner.intern(uri);
                if (interned != StringInterner.intern(XmlNames.NAMESPACE)) {
                    String reinterned = StringInterner.intern(interned);
                    if (reinterned != StringInterner.intern(StringKeys.IGNORED_URI)) {
                        // An attribute in EXEMPT_URI is passed over only when its qualified name
                        // is EXEMPT_ATTRIBUTE and the element is EXEMPT_ELEMENT; any other
                        // attribute in that URI counts as foreign.
                        if (StringInterner.intern(reinterned) == StringInterner.intern(StringKeys.EXEMPT_URI)
                                && StringInterner.intern(attributes.getQName(i)) == StringInterner.intern(XmlNames.EXEMPT_ATTRIBUTE)
                                && StringInterner.intern(credentials.value) == StringInterner.intern(XmlNames.EXEMPT_ELEMENT)) {
                            continue;
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void endElement(Credentials2 credentials, AttributePayload augmentations) throws WrappedException5 {
        if (this.captureDepth > -1) {
            // Closing the direct child that set pendingCaptureDepth clears it, so text after it is
            // checked again.
            if (this.pendingCaptureDepth == this.elementDepth) {
                this.pendingCaptureDepth = -1;
                this.builder.closeCurrent(credentials);
                this.builder.finishNode();
            } else if (this.captureDepth == this.elementDepth) {
                this.captureDepth = -1;
                this.builder.closeElement(credentials, this.currentElement);
                this.builder.finishNode();
            } else {
                this.builder.closeCurrent(credentials);
            }
        } else {
            // Both stacks are popped together, so this relies on emptyElement having pushed both
            // for the element. One with foreign attributes and no captured child gets a
            // synthesized captured element, built as in startElement but with emptyAttributes.
            if (StringInterner.intern(credentials.path) == StringInterner.intern(XmlNames.NAMESPACE) && this.prefixFeatureEnabled) {
                boolean needsClose = this.namespaceStack.pop();
                boolean noAttrs = this.attributeStack.pop();
                if (needsClose && !noAttrs) {
                    String prefix = this.namespaceContext.lookup(XmlNames.NAMESPACE);
                    String localName = XmlNames.CAPTURED_ELEMENT;
                    StringBuffer strBuilder = new StringBuffer().append(prefix);
                    int prefixLen = prefix.length();
                    short seed = (short) (RandomBits.getSeed() ^ 0x249D);
                    int[] charsBuf = new int["".length()];
                    CharCursor charCursor = new CharCursor("");
                    int charIdx = 0;
                    while (charCursor.hasNext()) {
                        int charCodePoint = charCursor.nextChar();
                        Utf8Category charCategory = Utf8Category.kindOf(charCodePoint);
                        charsBuf[charIdx] = charCategory.decodeValue(seed + seed + seed + charIdx + charCategory.encodeValue(charCodePoint));
                        ++charIdx;
                    }
                    String joiner = new String(charsBuf, 0, charIdx);
                    strBuilder.append(prefixLen == 0 ? "" : joiner).append(XmlNames.CAPTURED_ELEMENT);
                    Credentials2 nsCred = new Credentials2(prefix, localName, strBuilder.toString(), XmlNames.NAMESPACE);
                    builder.addNamespaceAttribute(nsCred, this.emptyAttributes, this.namespaceContext);
                    String nameStr = new StringBuffer().append(prefix).append(prefix.length() == 0 ? "" : joiner).append(XmlNames.CHILD_ELEMENT).toString();
                    Credentials2 nameCred = new Credentials2(prefix, XmlNames.CHILD_ELEMENT, nameStr, XmlNames.NAMESPACE);
                    builder.addAttribute(nameCred, this.emptyAttributes);
                    short seed2 = (short) (KeyProviderE.getKeyValue() ^ 0x3580);
                    short key2 = (short) (KeyProviderE.getKeyValue() ^ 0x3991);
                    int[] charBuffer = new int[""
                            .length()];
                    CharCursor textCursor = new CharCursor("");
                    int charIdx2 = 0;
                    while (textCursor.hasNext()) {
                        int textCodePoint = textCursor.nextChar();
                        Utf8Category charCat = Utf8Category.kindOf(textCodePoint);
                        charBuffer[charIdx2] = charCat.decodeValue(seed2 + charIdx2 + charCat.encodeValue(textCodePoint) + key2);
                        ++charIdx2;
                    }
                    String text = new String(charBuffer, 0, charIdx2);
                    builder.addText(new ByteSource3(text.toCharArray(), 0, 20));
                    builder.markAttribute(nameCred, false);
                    builder.markAttribute(nsCred, true);
                }
            }
            // finishNode runs for every element that ends outside capture, whether or not anything
            // was synthesized.
            this.builder.finishNode();
        }
        // The decrement happens in every branch, matching the increment in emptyElement.
        --this.elementDepth;
    }

    @Override
    public void endDocument(AttributePayload augmentations) throws WrappedException5 {
    }

    /**
     * CDATA boundaries are forwarded only while capture is active; outside it they are dropped.
     */
    @Override
    public void startCDATA(AttributePayload augmentations) throws WrappedException5 {
        if (this.captureDepth != -1) {
            this.builder.startCdata();
        }
    }

    @Override
    public void endCDATA(AttributePayload augmentations) throws WrappedException5 {
        if (this.captureDepth != -1) {
            this.builder.endCdata();
        }
    }

    /**
     * The builder itself is the Document. A later startDocument switches to a fresh builder, after
     * which this one gets no further events from this class.
     */
    public Document getBuiltDocument() {
        return this.builder;
    }

    /**
     * Requires the configuration to be a DomParserConfig; any other type throws ClassCastException
     * here and in clearDocument and resetDocument.
     */
    public Document getDomDocument() {
        return ((DomParserConfig) this.configuration).getDocument();
    }

    public boolean getFeature(String key) {
        return this.configuration.getFeature(key);
    }

    public void setFeature(String key, boolean value) {
        this.configuration.setFeature(key, value);
    }

    public void setProperty(String key, Object value) {
        this.configuration.setProperty(key, value);
    }

    public void setEntityResolver(EntityResolver3 resolver) {
        this.configuration.avP(resolver);
    }

    public void clearDocument() {
        ((DomParserConfig) this.configuration).clearState();
    }

    public void resetDocument() {
        ((DomParserConfig) this.configuration).resetState();
    }

    public void writeTo(SourceInput namespaceStack) throws IOException {
        this.configuration.KrP(namespaceStack);
    }

    @Override
    public void characters(ByteSource3 text, AttributePayload augmentations) throws WrappedException5 {
        // Text is added only while a direct child of the captured element is open. Elsewhere,
        // whitespace-only text is dropped and anything else is reported once.
        if (this.pendingCaptureDepth == -1) {
            for (int i = text.offset; i < text.offset + text.length; i++) {
                if (!CharClassifier.isWhitespace(text.chars[i])) {
                    // The report carries the text from the first non-whitespace character to the
                    // end. For chars "  ab" with offset 0 and length 4, the loop stops at i = 2
                    // and the argument is "ab".
                    String invalidValue = new String(text.chars, i, text.length + text.offset - i);
                    Object[] args = new Object[]{invalidValue};
                    String reportTag = ShiftStringDecoder.decodeStringShift("", (short) (SeedSource.getValue() ^ 0xFFFF94FC));
                    short reportSeed = (short) (SeedProvider.seedValue() ^ 0xFFFFCA89);
                    int[] payload = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int payloadIndex = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextChar();
                        Utf8Category category = Utf8Category.kindOf(codePoint);
                        payload[payloadIndex] = category.decodeValue(reportSeed + reportSeed + payloadIndex + category.encodeValue(codePoint));
                        payloadIndex++;
                    }
                    // Severity is passed as 1, and returning after the first report gives one
                    // error per text chunk.
                    this.errorReporter.reportError(reportTag, new String(payload, 0, payloadIndex), args, (short) 1);
                    return;
                }
            }
        } else {
            this.builder.addText(text);
        }
    }

    @Override
    public void comment(ByteSource3 text, AttributePayload augmentations) throws WrappedException5 {
        // Comments outside capture are discarded.
        if (this.captureDepth > -1) {
            this.builder.addComment(text);
        }
    }

    @Override
    public void processingInstruction(String target, ByteSource3 data, AttributePayload augmentations) throws WrappedException5 {
        if (this.captureDepth > -1) {
            this.builder.addProcessingInstruction(target, data);
        }
    }

    @Override
    public void ignorableWhitespace(ByteSource3 text, AttributePayload augmentations) throws WrappedException5 {
        // Ignorable whitespace is kept anywhere inside capture, whether or not a direct child is
        // open.
        if (this.captureDepth != -1) {
            this.builder.addText(text);
        }
    }

    @Override
    public void emptyElement(Credentials2 credentials, SaxAttributes attributes, AttributePayload augmentations) throws WrappedException5 {
        // Increments elementDepth for each element, pairing with the decrement in endElement, and
        // this is the only place capture starts.
        this.elementDepth++;
        if (this.captureDepth == -1) {
            if (StringInterner.intern(credentials.path) == StringInterner.intern(XmlNames.NAMESPACE)
                    && StringInterner.intern(credentials.value) == StringInterner.intern(XmlNames.CAPTURED_ELEMENT)) {
                // The innermost tracked element's attributeStack entry is replaced with true so
                // endElement skips synthesis for it; if the stack is empty, true is simply pushed.
                if (this.prefixFeatureEnabled) {
                    if (this.attributeStack.getSize() > 0) {
                        this.attributeStack.pop();
                    }
                    this.attributeStack.push(true);
                }
                // Capture starts at this element's depth, and currentElement is kept for
                // closeElement in endElement.
                this.captureDepth = this.elementDepth;
                this.builder.addNamespaceAttribute(credentials, attributes, this.namespaceContext);
                this.currentElement = this.builder.openElement(credentials, attributes, locator.getLineNumber(), locator.getColumnNumber(), locator.getCharacterOffset());
                return;
            } else if (StringInterner.intern(credentials.path) == StringInterner.intern(XmlNames.NAMESPACE) && this.prefixFeatureEnabled) {
                this.attributeStack.push(false);
                this.namespaceStack.push(this.hasExtraAttributes(credentials, attributes));
            }
        } else if (this.elementDepth == this.captureDepth + 1) {
            this.pendingCaptureDepth = this.elementDepth;
            this.builder.addAttribute(credentials, attributes);
        } else {
            this.builder.addAttribute(credentials, attributes);
            return;
        }
        // Reached for non-captured elements outside capture and for direct children of the
        // captured element.
        this.builder.openElement(credentials, attributes, locator.getLineNumber(), locator.getColumnNumber(), locator.getCharacterOffset());
    }
}
