/*
 * Immutable value holding a Context, two Clock2 values and a name string, exposed through the
 * ConfigFactory getters. The constructor rejects null in argument order, so every instance that
 * exists has four non-null fields, and equals and hashCode can dereference them without checks.
 * Equality is defined against any ConfigFactory through its getters, and toString joins all four
 * fields with computed text.
 */
package app.util;

import android.content.Context;

public final class CacheKey extends ConfigFactory {

    public final Context context;
    /**
     * Returned by getSecondary, not getPrimary; equals relies on the same pairing.
     */
    public final Clock2 primaryConfig;
    /**
     * Returned by getPrimary.
     */
    public final Clock2 secondaryConfig;
    public final String name;
    
    /**
     * Checks context, primaryConfig, secondaryConfig and name in that order and throws
     * NullPointerException for the first null one, so later arguments are not examined; for
     * example, a null context together with a null name throws from the context branch.
     */
    public CacheKey(Context context, Clock2 primaryConfig, Clock2 secondaryConfig, String name) {
        if (context == null) {
            // The key and factor feed the loop below, which fills codes one code point at a time
            // to build the exception message.
            short key = (short) (RandomBits.key() ^ 0xf01);
            short factor = (short) (RandomBits.key() ^ 0x3d2f);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharShifter shifter = CharShifter.forCodePoint(codePoint);
                codes[i] = shifter.fromOffset((i * factor ^ key) + shifter.toOffset(codePoint));
                i++;
            }
            throw new NullPointerException(new String(codes, 0, i));
        } else {
            // Each field is assigned only after its own null check passes, so only a fully checked
            // argument list reaches the end.
            this.context = context;
            if (primaryConfig == null) {
                short key = (short) (KeyProviderE.key() ^ 0x486e);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharShifter shifter = CharShifter.forCodePoint(codePoint);
                    codes[i] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + i));
                    i++;
                }
                throw new NullPointerException(new String(codes, 0, i));
            } else {
                this.primaryConfig = primaryConfig;
                if (secondaryConfig == null) {
                    short key = (short) (KeyProviderC.key() ^ 0xffff9a0a);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int i = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharShifter shifter = CharShifter.forCodePoint(codePoint);
                        codes[i] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + key + key + i));
                        i++;
                    }
                    throw new NullPointerException(new String(codes, 0, i));
                } else {
                    this.secondaryConfig = secondaryConfig;
                    if (name == null) {
                        short key = (short) (BuildSeedSource.key() ^ 0xfffff84e);
                        int[] codes = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int i = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharShifter shifter = CharShifter.forCodePoint(codePoint);
                            codes[i] = shifter.fromOffset((key ^ i) + shifter.toOffset(codePoint));
                            i++;
                        }
                        throw new NullPointerException(new String(codes, 0, i));
                    } else {
                        this.name = name;
                    }
                }
            }
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Returns the field set from the primaryConfig argument; equals compares it against the other
     * object's getSecondary.
     */
    @Override
    public Clock2 getSecondary() {
        return primaryConfig;
    }
    
    /**
     * Returns the field set from the secondaryConfig argument.
     */
    @Override
    public Clock2 getPrimary() {
        return secondaryConfig;
    }
    
    @Override
    public String getTag() {
        return name;
    }
    
    /**
     * Output is a computed prefix, then context, primaryConfig, secondaryConfig and name separated
     * by strings from SymbolDecoder, TokenDecoder and LiteralDecoder, then a computed suffix.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        short key = (short) (RandomBits.key() ^ 0x1b7f);
        short factor = (short) (RandomBits.key() ^ 0x573f);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharShifter shifter = CharShifter.forCodePoint(codePoint);
            codes[i] = shifter.fromOffset(key + i + shifter.toOffset(codePoint) - factor);
            i++;
        }
        sb.append(new String(codes, 0, i)).append(context)
        .append(SymbolDecoder.unscramble("", (short) (XorShiftState.key() ^ 0xffffc662), (short) (XorShiftState.key() ^ 0xffff9a08))).append(primaryConfig)
        .append(TokenDecoder.decode("", (short) (XorShiftState.key() ^ 0xfffff98c), (short) (XorShiftState.key() ^ 0xffffa4fe))).append(secondaryConfig)
        .append(LiteralDecoder.unscramble("", (short) (MersenneTwister.key() ^ 0xffffc3f8))).append(name);
        // The suffix is built like the prefix but with its own key and factor, and the
        // per-position amount is subtracted rather than added.
        short suffixKey = (short) (BuildSeedSource.key() ^ 0xffffa9f7);
        short suffixFactor = (short) (BuildSeedSource.key() ^ 0xffffccae);
        int[] suffixCodes = new int["".length()];
        CodePointReader suffixReader = new CodePointReader("");
        int j = 0;
        while (suffixReader.hasNext()) {
            int codePoint = suffixReader.next();
            CharShifter shifter = CharShifter.forCodePoint(codePoint);
            suffixCodes[j] = shifter.fromOffset(shifter.toOffset(codePoint) - (j * suffixFactor ^ suffixKey));
            j++;
        }
        return sb.append(new String(suffixCodes, 0, j)).toString();
    }
    
    /**
     * Identity short-circuits; a null or non-ConfigFactory argument fails instanceof and returns
     * false. Because the getters are called on the other object, a CacheKey can equal another
     * ConfigFactory whose getters return equal values, and two CacheKeys compare field for field
     * since getSecondary and getPrimary are paired the same way on both sides.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ConfigFactory) {
            ConfigFactory that = (ConfigFactory) o;
            return (this.context.equals(that.getContext())
                 && this.primaryConfig.equals(that.getSecondary())
                 && this.secondaryConfig.equals(that.getPrimary())
                 && this.name.equals(that.getTag()));
        } else {
            return false;
        }
    }
    
    // Combines the hashes of all four fields
    @Override
    public int hashCode() {
        // Starts from 1000003 and, for each field, XORs in its hash and then multiplies by
        // 1000003, letting int overflow wrap; for example, a context hash of 3 gives 1000003 ^ 3 =
        // 1000000, and 1000000 * 1000003 then wraps in int.
        int h = 1000003;
        h ^= context.hashCode();
        h *= 1000003;
        h ^= primaryConfig.hashCode();
        h *= 1000003;
        h ^= secondaryConfig.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        return h;
    }
}
