/*
 * Runs the element events of an internal parsing pipeline through a JAXP ValidatorHandler. The
 * constructor chains missingCount into the validator and the validator's output into
 * contentHandler. It also routes the validator's errors and resource lookups back through this
 * object. Each event handler first records the current attributes and locator in fields, then
 * forwards through missingCount. The static accessors expose those fields and the configured
 * handlers to other objects. configure must run before any attribute copying, because name
 * normalization goes through lexicalHandler.
 */
package app.util;

import javax.xml.validation.TypeInfoProvider;
import javax.xml.validation.ValidatorHandler;

import org.xml.sax.Attributes;

public final class ValidatingHandler extends CompositeListener implements ConfigurableComponent {
    public static final String P_NAMESPACE_PREFIXES;
    public static final String P_LEXICAL_HANDLER;
    public static final String P_DECL_HANDLER;
    public static final TypeInfoProvider EMPTY_TYPE_INFO_PROVIDER;
    public final ValidatorHandler validatorHandler;
    /**
     * Never null: the constructor falls back to EMPTY_TYPE_INFO_PROVIDER when the validator
     * supplies none.
     */
    public final TypeInfoProvider typeInfoProvider;
    /**
     * Set only while startElement is forwarding an element and null at all other times, so
     * copyAttributes works only during that window.
     */
    public SaxAttributes attributes;
    /**
     * Holds the locator from the most recent event, because the forwarded calls themselves pass a
     * null locator.
     */
    public AttributePayload locator;
    public Resolver2 lexicalHandler;
    public EntityResolver3 declarationHandler;
    public XmlErrorReporter nodeHandler;
    /**
     * Head of the listener chain; it passes every event on to validatorHandler.
     */
    public final ContentHandlerForwarder missingCount;
    /**
     * Receives the validator's output events.
     */
    public final XmlElementHandler contentHandler;

    public ValidatingHandler(ValidatorHandler vh) {
        missingCount = new ContentHandlerForwarder(this, null);
        contentHandler = new XmlElementHandler(this, null);
        validatorHandler = vh;
        TypeInfoProvider provider = vh.getTypeInfoProvider();
        typeInfoProvider = provider == null ? EMPTY_TYPE_INFO_PROVIDER : provider;
        // The wiring order matters: missingCount feeds the validator, the validator feeds
        // contentHandler, and setFirst puts missingCount at the front of the composite chain.
        missingCount.setHandler(validatorHandler);
        validatorHandler.setContentHandler(contentHandler);
        setFirst(missingCount);
        // Validation errors and resource resolution are both handled by objects that hold a
        // reference back to this handler.
        vh.setErrorHandler(new ValidatorErrorHandler(this));
        vh.setResourceResolver(new ValidatorResourceResolver(this));
    }

    /**
     * Merges attributes into the element currently being forwarded. Call it only from within
     * startElement, while the attributes field is set.
     */
    public static void processAttributes(ValidatingHandler handler, Attributes atts) {
        handler.copyAttributes(atts);
    }

    public static AttributePayload getLocator(ValidatingHandler handler) {
        return handler.locator;
    }

    public static XmlErrorReporter getNodeHandler(ValidatingHandler handler) {
        return handler.nodeHandler;
    }

    public static String normalizeNameOf(ValidatingHandler handler, String name) {
        return handler.normalizeName(name);
    }

    public static AttributePayload setLocator(ValidatingHandler handler, AttributePayload locator) {
        handler.locator = locator;
        return locator;
    }

    public static EntityResolver3 getDeclarationHandler(ValidatingHandler handler) {
        return handler.declarationHandler;
    }

    public static SaxAttributes getAttributes(ValidatingHandler handler) {
        return handler.attributes;
    }

    /**
     * Each incoming attribute is matched by qualified name against the current set. Unknown names
     * are appended with every name part normalized, and known names are overwritten only when the
     * value actually differs.
     */
    private void copyAttributes(Attributes atts) {
        int atLen = atts.getLength();
        for (int i = 0; i < atLen; i++) {
            String qname = atts.getQName(i);
            int index = attributes.getIndex(qname);
            String values = atts.getValue(i);
            // A new attribute is split at its first colon to get its prefix. For example,
            // "xs:type" gives colIndex 2 and prefix "xs", while "id" gives -1 and a null prefix.
            if (index == -1) {
                // 58 is ':' separating the prefix from the local name
                int colIndex = qname.indexOf(58);
                String prefix = colIndex < 0 ? null : normalizeName(qname.substring(0, colIndex));
                attributes.addAttribute(new Credentials2(prefix, normalizeName(atts.getLocalName(i)), normalizeName(qname), normalizeName(atts.getURI(i))), atts.getType(i), values);
            } else if (!values.equals(attributes.getValue(index))) {
                attributes.setValue(index, values);
            }
        }
    }

    /**
     * Depends on lexicalHandler, which configure sets; calling this before configure leaves the
     * field null.
     */
    private String normalizeName(String qName) {
        return lexicalHandler.normalize(qName);
    }

    @Override
    public void emptyElement(Credentials2 element, SaxAttributes attributes, AttributePayload locator2) throws WrappedException5 {
        startElement(element, attributes, locator2);
        endElement(element, locator2);
    }

    @Override
    public void startElement(Credentials2 element, SaxAttributes attributes, AttributePayload locator2) throws WrappedException5 {
        // The attributes are exposed only for the length of the forwarded call and cleared once it
        // returns.
        this.attributes = attributes;
        locator = locator2;
        missingCount.startElement(element, attributes, null);
        this.attributes = null;
    }

    @Override
    public void endElement(Credentials2 element, AttributePayload locator2) throws WrappedException5 {
        locator = locator2;
        missingCount.endElement(element, null);
    }

    @Override
    public String[] getRecognizedProperties() {
        // Returns three property names that are computed at runtime rather than written as
        // literals.
        return new String[]{StringDecoderC.decodeWithOffset("", (short) (SeedProvider.seedValue() ^ 0xFFFF842E), (short) (SeedProvider.seedValue() ^ 0xFFFFDB0A)), CryptoUtils.decodeString("", (short) (SeededRandom.nextInt() ^ 0xFFFF962A), (short) (SeededRandom.nextInt() ^ 0xFFFFAFB8)), ApkPathResolver.decodeTextWithKey("", (short) (KeyProviderC.getSeed() ^ 0xFFFFDEAD), (short) (KeyProviderC.getSeed() ^ 0xFFFFE11A))};
    }

    @Override
    public Object getPropertyDefault(String property) {
        // No property has a default value.
        return null;
    }

    @Override
    public void configure(ComponentManager parser) throws ConfigException {
        // Each property name is built at runtime by transforming a literal one code point at a
        // time and is then looked up on the parser.
        short key = (short) (XorShiftState.seedValue() ^ 0xFFFFA371);
        short step = (short) (XorShiftState.seedValue() ^ 0xFFFFDFDF);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            int encoded = category.encodeValue(codePoint);
            short[] table = ShortTable.table;
            codePoints[index] = category.decodeValue(encoded - (table[index % table.length] ^ index * step + key));
            index++;
        }
        // The lexical and node handler lookups have no catch, so a ConfigException raised here
        // aborts configuration.
        lexicalHandler = (Resolver2) parser.getProperty(new String(codePoints, 0, index));
        short nodeKey = (short) (XorShiftState.seedValue() ^ 0xFFFF98C3);
        int[] nodeCodePoints = new int["".length()];
        CharCursor nodeCursor = new CharCursor("");
        int nodeIndex = 0;
        while (nodeCursor.hasNext()) {
            int codePoint = nodeCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            nodeCodePoints[nodeIndex] = category.decodeValue(category.encodeValue(codePoint) - (nodeKey ^ nodeIndex));
            nodeIndex++;
        }
        nodeHandler = (XmlErrorReporter) parser.getProperty(new String(nodeCodePoints, 0, nodeIndex));
        short declKey = (short) (SeedGenerator.getSeed() ^ 0xFFFF9A2B);
        short declStep = (short) (SeedGenerator.getSeed() ^ 0xFFFFC4F5);
        int[] declCodePoints = new int["".length()];
        CharCursor declCursor = new CharCursor("");
        int declIndex = 0;
        while (declCursor.hasNext()) {
            int codePoint = declCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            declCodePoints[declIndex] = category.decodeValue(category.encodeValue(codePoint) - (declIndex * declStep ^ declKey));
            declIndex++;
        }
        String declProperty = new String(declCodePoints, 0, declIndex);
        // this property is optional
        try {
            declarationHandler = (EntityResolver3) parser.getProperty(declProperty);
        } catch (ConfigException e) {
            // A missing declaration handler leaves the field null, so readers of
            // getDeclarationHandler must handle null.
            declarationHandler = null;
        }
    }

    @Override
    public void setProperty(String name, Object value) throws ConfigException {
    }

    @Override
    public String[] getRecognizedFeatures() {
        // Returns null rather than an empty array when no features are recognized.
        return null;
    }

    @Override
    public Boolean getFeatureDefault(String name) {
        return null;
    }

    @Override
    public void setFeature(String name, boolean value) throws ConfigException {
    }

    @Override
    public void characters(ByteSource3 ch, AttributePayload locator2) throws WrappedException5 {
        // The locator is updated before forwarding, so code that reads getLocator during the call
        // sees this text's position.
        locator = locator2;
        missingCount.characters(ch, null);
    }

    @Override
    public void ignorableWhitespace(ByteSource3 ch, AttributePayload locator2) throws WrappedException5 {
        locator = locator2;
        missingCount.ignorableWhitespace(ch, null);
    }

    static {
        // Computes the property-name constants and creates the shared empty type info provider
        // that the constructor uses as its fallback.
        short key = (short) (XorShiftState.seedValue() ^ 0xFFFFB238);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            codePoints[index] = category.decodeValue((key ^ index) + category.encodeValue(codePoint));
            index++;
        }
        P_NAMESPACE_PREFIXES = new String(codePoints, 0, index);
        P_LEXICAL_HANDLER = ApkPathResolver.decodeText("", (short) (SeedGenerator.getSeed() ^ 0xFFFFEE06));
        P_DECL_HANDLER = JarVerifier.decodeWithOffset("", (short) (KeyProviderE.getSeed() ^ 0x394E));
        EMPTY_TYPE_INFO_PROVIDER = new EmptyTypeInfoProvider();
    }
}
