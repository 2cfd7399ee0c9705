package app.util;

import java.util.HashMap;
import java.util.Map;

public class LookupBuilder {
    public MapStateParcel root = new MapStateParcel();
    public Map<String, Integer> entries;

    public LookupBuilder(int disposition){
        root.count = disposition;
        entries = new HashMap<>();
    }
    /**
     * Sets the token type code.
     * @param type the type code
     * @return this builder
     */
    public LookupBuilder withTypeCode(int type){
        short key = (short) (AppSeedSource.getSeed() ^ 0xfffff2d9);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(c);
            chars[i] = decoder.decodeValue(key + i + decoder.encodeValue(c));
            i++;
        }
        entries.put(new String(chars, 0, i), type);
        return this;
    }

    /**
     * Sets the mode.
     * @param mode the mode value
     * @return this builder
     */
    public LookupBuilder withMode(int mode){
        entries.put(LegacyUtils.decodeStringOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xffffea49)), mode);
        return this;
    }
    /**
     * Sets the flags.
     * @param flags the flags value
     * @return this builder
     */
    public LookupBuilder withFlags(int flags){
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffe6f8);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(c);
            chars[i] = decoder.decodeValue(decoder.encodeValue(c) - (key + key + key + i));
            i++;
        }
        entries.put(new String(chars, 0, i), flags);
        return this;
    }
    /**
     * Sets the level.
     * @param level the level value
     * @return this builder
     */
    public LookupBuilder withLevel(int level){
        short key = (short) (KeyProviderE.getValue() ^ 0x499c);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(c);
            int encoded = decoder.encodeValue(c);
            short[] table = KeyTable.table;
            chars[i] = decoder.decodeValue((table[i % table.length] ^ key + key + i) + encoded);
            i++;
        }
        entries.put(new String(chars, 0, i), level);
        return this;
    }
    /**
     * Sets the timeout.
     * @param timeout the timeout value
     * @return this builder
     */
    public LookupBuilder withTimeout(int timeout){
        entries.put(TextDecoder.decodeWithOffset("", (short) (KeyProviderC.getValue() ^ 0xffffa57b)), timeout);
        return this;
    }
    /**
     * Sets the retries.
     * @param retries the retries value
     * @return this builder
     */
    public LookupBuilder withRetries(int retries){
        short key = (short) (RandomBits.getSeed() ^ 0x1bef);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(c);
            chars[i] = decoder.decodeValue(key + key + i + decoder.encodeValue(c));
            i++;
        }
        entries.put(new String(chars, 0, i), retries);
        return this;
    }
    /**
     * Sets the limit.
     * @param limit the limit value
     * @return this builder
     */
    public LookupBuilder withLimit(int limit){
        entries.put(StringDecoderC.decodeWithKeyPair("", (short) (XorShiftState.seedValue() ^ 0xffff93cb), (short) (XorShiftState.seedValue() ^ 0xffffbe95)), limit);
        return this;
    }

    /**
     * Sets the offset.
     * @param offset the offset value
     * @return this builder
     */
    public LookupBuilder withOffset(int offset){
        entries.put(CryptoUtils.decodeWithKeyTable("", (short) (XorShiftState.seedValue() ^ 0xffff9ea9), (short) (XorShiftState.seedValue() ^ 0xffff8f96)), offset);
        return this;
    }

    /**
     * Sets the scale.
     * @param scale the scale value
     * @return this builder
     */
    public LookupBuilder withScale(int scale){
        entries.put(JarVerifier.decodeWithTable("", (short) (RandomBits.getSeed() ^ 0x1657)), scale);
        return this;
    }

    /**
     * Sets the width.
     * @param width the width value
     * @return this builder
     */
    public LookupBuilder withWidth(int width){
        entries.put(JarVerifier.decodeWithOffset("", (short) (AppSeedSource.getSeed() ^ 0xffffc5af)), width);
        return this;
    }

    /**
     * Sets the capacity.
     * @param capacity the capacity value
     * @return this builder
     */
    public LookupBuilder withCapacity(int capacity){
        root.index = capacity;
        return this;
    }

    /**
     * Builds the MapStateParcel from the entries.
     * @return the built MapStateParcel
     */
    public MapStateParcel build(){
        if (entries.isEmpty()) {
            throw new IllegalArgumentException(LegacyUtils.decodeStringShift("", (short) (AppSeedSource.getSeed() ^ 0xffff878f)));
        }
        for(String key : entries.keySet()) {
            if (!TaskCallback.primaryKeys.contains(key) && !TaskCallback.secondaryKeys.contains(key)) {
                throw new IllegalArgumentException(StringDecoderC.decodeWithKeyPairOffset("", (short) (AppSeedSource.getSeed() ^ 0xffff980a), (short) (AppSeedSource.getSeed() ^ 0xffffa5d9)) + key);
            }
        }
        root.entries = entries;
        return root;
    }
}
