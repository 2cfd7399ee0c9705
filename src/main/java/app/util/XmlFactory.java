package app.util;


/**
 * XmlFactory. An abstract factory for simple type validators.
 * Instances are created by loading an implementation class by name.
 *
 */
public abstract class XmlFactory {

    public static final String factoryClassName;

    static {
        int seed = XorSeed.value() ^ 0xba012884;
        short key = (short) (KeyProviderE.key() ^ (0x2b54a309 ^ 0x16c07ccb ^ 0x3d94ea81));
        short step = (short) (KeyProviderE.key() ^ seed);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codes[length] = codec.fromOffset((length * step ^ key) + codec.toOffset(codePoint));
            length++;
        }
        factoryClassName = new String(codes, 0, length);
    }

    /**
     * Obtain a new instance of a <code>XmlFactory</code> using the default
     * implementation class name.
     *
     * @return New instance of a <code>XmlFactory</code>
     *
     * @throws XmlFactoryConfigurationError
     */
    public static final synchronized XmlFactory newInstance() throws XmlFactoryConfigurationError {
        return newInstance(CryptoUtils.decodeWithPair("",
                (short) (MersenneTwister.getSeedInt() ^ 0xffffa16c), (short) (MersenneTwister.getSeedInt() ^ 0xffffc917)));
    }

    /**
     * Obtain a new instance of a <code>XmlFactory</code> from class name.
     *
     * @param implName the name of the implementation of <code>XmlFactory</code>
     * @return New instance of a <code>XmlFactory</code>
     *
     * @throws XmlFactoryConfigurationError if the loaded class is not a <code>XmlFactory</code>
     */
    public static final synchronized XmlFactory newInstance(String implName) throws XmlFactoryConfigurationError {
        try {
            ClassLoader cl = ObjectFactory.findClassLoader();
            XmlFactory F = (XmlFactory)ObjectFactory.newInstance(implName, cl, true);
            return F;
        } catch (ClassCastException ce) {
            StringBuffer buffer = new StringBuffer();
            short prefixKey = (short) (MersenneTwister.getSeedInt() ^ 0xffffb8fa);
            short prefixShift = (short) (MersenneTwister.getSeedInt() ^ 0xffff81e5);
            int[] prefixCodes = new int["".length()];
            CodePointReader prefixReader = new CodePointReader("");
            int prefixLength = 0;
            while (prefixReader.hasNext()) {
                int codePoint = prefixReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                prefixCodes[prefixLength] = codec.fromOffset(codec.toOffset(codePoint) - (prefixKey + prefixLength) - prefixShift);
                prefixLength++;
            }
            StringBuffer withName = buffer.append(new String(prefixCodes, 0, prefixLength)).append(implName);
            short suffixKey = (short) (SeededRandom.nextInt() ^ 0xffffb23b);
            short suffixStep = (short) (SeededRandom.nextInt() ^ 0xffffb04a);
            int[] suffixCodes = new int["".length()];
            CodePointReader suffixReader = new CodePointReader("");
            int suffixLength = 0;
            while (suffixReader.hasNext()) {
                int codePoint = suffixReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int offset = codec.toOffset(codePoint);
                short[] keys = KeyTable.values;
                suffixCodes[suffixLength] = codec.fromOffset(offset - (keys[suffixLength % keys.length] ^ suffixLength * suffixStep + suffixKey));
                suffixLength++;
            }
            String message = withName.append(new String(suffixCodes, 0, suffixLength)).toString();
            throw new XmlFactoryConfigurationError(message);
        } 
    } 

    /**
     * Get the built-in types.
     *
     * @return <code>TypeTable</code>
     */
    public abstract TypeTable getFactory();

    /**
     * Get a simple type by name.
     * @param name the name of the simple type
     *
     * @return a simpleType
     */
    public abstract SimpleType createSimpleType(String name);

    /**
     * create a new simpleType from an existing simpleType
     *
     * @param name : the name of the simple type
     * @param targetNamespace : the target namespace of the simple type
     * @param qualifiedName: a short value passed to the implementation
     * @param base: the base simple type
     * @param facets: facets passed to the implementation
     *
     * @return a new simpleType
     */

    public abstract SimpleType createRestriction (String name, String targetNamespace, short qualifiedName, SimpleType base, FacetSet facets);

    /**
     * create a new simpleType from an existing simpleType
     *
     * @param name : the name of the simple type
     * @param targetNamespace : the target namespace of the simple type
     * @param qualifiedName: a short value passed to the implementation
     * @param itemType: the item simple type
     * @param facets: facets passed to the implementation
     *
     * @return a new simpleType
     */

    public abstract SimpleType createList(String name, String targetNamespace, short qualifiedName, SimpleType itemType, FacetSet facets);

    /**
     * create a new simpleType from several existing simpleTypes
     *
     * @param name : the name of the simple type
     * @param targetNamespace : the target namespace of the simple type
     * @param qualifiedName: a short value passed to the implementation
     * @param memberTypes: member types
     * @param facets : facets passed to the implementation
     *
     * @return a new simpleType
     */  

    public abstract SimpleType createUnion(String name, String targetNamespace, short qualifiedName, SimpleType[] memberTypes, FacetSet facets);

}
