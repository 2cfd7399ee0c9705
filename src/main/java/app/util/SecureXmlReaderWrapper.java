/*
 * Component manager that sits in front of a delegate and answers a few feature and property
 * lookups itself. The constructor copies a registry and a feature flag from the config. It then
 * tries to fetch an XMLErrorReporter from the delegate and register an XSMessageFormatter on it,
 * and gives up without error if the reporter is missing or the lookup fails. getFeature and
 * getProperty compare the requested name with built strings and return fixed values on a match;
 * other names go to the delegate.
 */
package app.util;

import org.apache.xerces.impl.XMLErrorReporter;
import org.apache.xerces.impl.xs.XSMessageFormatter;

public final class SecureXmlReaderWrapper implements ComponentManager {
    public static final String CONSTANT_1;
    public static final String CONSTANT_2;
    public static final String CONSTANT_3;
    public static final String CONSTANT_4;
    public static final String CONSTANT_5;
    public static final String CONSTANT_6;
    public static final String CONSTANT_7;

    /**
     * Returned by getProperty for the second property name it recognises.
     */
    public final ListenerRegistry listenerRegistry;

    public final ComponentManager delegate;

    /**
     * Taken from the config at construction and returned by getProperty for the first property
     * name it recognises.
     */
    public final Registry2 registry;

    /**
     * Config value reported for one particular feature name in getFeature.
     */
    public final boolean featureFlag;

    static {
        // Each constant mixes a seed source with fixed numbers to form the short keys passed to a
        // string routine.
        int key1 = AppSeedSource.getSeed() ^ 0x9d6a6bb4;
        int key2 = BuildSeedSource.nextInt() ^ 0x92f279c3;
        CONSTANT_1 = TextDecoder.decodeTextWithKey("", (short) (SeedProvider.seedValue() ^ key1), (short) (SeedProvider.seedValue() ^ key2));
        int key3 = XorShiftState.seedValue() ^ (0x328956ef ^ 0x6df83c32);
        CONSTANT_2 = LegacyUtils.decodeStringKeyed("", (short) (AppSeedSource.getSeed() ^ key3), (short) (AppSeedSource.getSeed() ^ (0x49fc99ff ^ 0x26e7a323 ^ 0x90e4ec52)));
        int key4 = AppSeedSource.getSeed() ^ (0x5ee71662 ^ 0xc38d5af8);
        CONSTANT_3 = StringDecoderA2.decodeStringOffset("", (short) (BuildSeedSource.nextInt() ^ key4));
        CONSTANT_4 = CryptoUtils.decodeWithOffset("", (short) (MersenneTwister.getSeedInt() ^ (0x1492f194 ^ 0x3c2e5238 ^ 0xd7434887)), (short) (MersenneTwister.getSeedInt() ^ (0x6a95fd30 ^ 0x42986385 ^ 0xd7f25ddc)));
        int key5 = AppSeedSource.getSeed() ^ (0x35b33122 ^ 0x5726d04b);
        CONSTANT_5 = StringDecoderC.decodeStringPair("", (short) (RandomBits.getSeed() ^ key5), (short) (RandomBits.getSeed() ^ (0x3ce4342a ^ 0x3ce45c2e)));
        int key6 = MersenneTwister.getSeedInt() ^ (0x58a06c11 ^ 0x20865ece);
        CONSTANT_6 = LegacyUtils.decodeStringShift("", (short) (SeedProvider.seedValue() ^ key6));
        int key7 = ConfigSeedSource.getSeed() ^ (0x3b462bb4 ^ 0x25716ebb);
        short shift = (short) (SeedProvider.seedValue() ^ key7);
        int[] decoded = new int["".length()];
        ClusteredBytesMerger cursor = new ClusteredBytesMerger("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.values();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            // Adds twice the shift plus the index to each char's encoded value.
            decoded[index] = category.decodeValue(shift + shift + index + category.encodeValue(codePoint));
            index++;
        }
        CONSTANT_7 = new String(decoded, 0, index);
    }

    public SecureXmlReaderWrapper(ComponentManager delegate, ReaderConfig config, ListenerRegistry listenerRegistry) {
        this.delegate = delegate;
        this.registry = config.getRegistry();
        this.featureFlag = config.getFeatureFlag();
        this.listenerRegistry = listenerRegistry;
        String reporterKey = JarVerifier.decodeWithTable("", (short) (KeySeedSource.getSeed() ^ 0x3ca6));
        XMLErrorReporter reporter;
        // A null reporter and a ConfigurationException both end the constructor early, so the
        // formatter is registered only when a reporter is found.
        try {
            reporter = (XMLErrorReporter) delegate.getProperty(reporterKey);
            if (reporter == null) {
                return;
            }
        } catch (ConfigurationException e) {
            return;
        }
        String formatterKey = StringDecoderA2.decodeStringLinear("", (short) (RandomBits.getSeed() ^ 0x124));
        try {
            // A ConfigurationException here is ignored; every field was already set, so the
            // wrapper still works without the formatter.
            reporter.putMessageFormatter(formatterKey, new XSMessageFormatter());
        } catch (ConfigurationException e) {
        }
    }

    @Override
    public boolean getFeature(String str) throws ConfigurationException {
        // Lookup order: the first name below goes straight to the delegate, two more names return
        // true, a fourth returns featureFlag, and the rest fall through to the delegate.
        short key = (short) (BuildSeedSource.nextInt() ^ 0xfffff3f2);
        int[] decoded = new int["".length()];
        ClusteredBytesMerger cursor = new ClusteredBytesMerger("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.values();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            decoded[index] = category.decodeValue(key + key + key + index + category.encodeValue(codePoint));
            index++;
        }
        // this feature name is left to the delegate
        if (!new String(decoded, 0, index).equals(str)) {
            short firstKey = (short) (RandomBits.getSeed() ^ 0x6e0);
            short secondKey = (short) (RandomBits.getSeed() ^ 0x6c0c);
            int[] decoded2 = new int["".length()];
            ClusteredBytesMerger cursor2 = new ClusteredBytesMerger("");
            int index2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.values();
                Utf8Category category = Utf8Category.kindOf(codePoint);
                decoded2[index2] = category.decodeValue(firstKey + index2 + category.encodeValue(codePoint) + secondKey);
                index2++;
            }
            // A match on either name reports true without asking the delegate.
            if (new String(decoded2, 0, index2).equals(str)
                    || StringDecoderA2.decodeStringMixed("", (short) (MersenneTwister.getSeedInt() ^ 0xffff822a)).equals(str)) {
                return true;
            }
            // This name reports the config's feature flag instead of the delegate's answer.
            if (CryptoUtils.decodeWithKeyPair("", (short) (RandomBits.getSeed() ^ 0x57ef), (short) (RandomBits.getSeed() ^ 0x5172)).equals(str)) {
                return this.featureFlag;
            }
        }
        // Reached for the first name and for any name that none of the checks matched.
        return this.delegate.getFeature(str);
    }

    @Override
    public Object getProperty(String str) throws ConfigurationException {
        // equals on the built string means a null str just fails to match and moves on to the next
        // check.
        if (TextDecoder.decodeXorText("", (short) (XorShiftState.seedValue() ^ 0xffff815c)).equals(str)) {
            return this.registry;
        }
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffb020);
        int[] decoded = new int["".length()];
        ClusteredBytesMerger cursor = new ClusteredBytesMerger("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.values();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            decoded[index] = category.decodeValue(category.encodeValue(codePoint) - (key + key + key + index));
            index++;
        }
        // A match returns the listener registry given to the constructor; any other name,
        // including null, goes to the delegate.
        if (new String(decoded, 0, index).equals(str)) {
            return this.listenerRegistry;
        }
        return this.delegate.getProperty(str);
    }
}
