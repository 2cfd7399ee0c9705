/*
 * Looks up a class by reflection once, in the static initializer, and keeps two of its static
 * methods: one with no arguments and one taking a Provider. isAvailable reports whether that
 * lookup succeeded. getProvider invokes the no-argument method, and isSupported passes a provider
 * to the other. When the class is absent, both methods stay null, isSupported answers false, and
 * getProvider ends in an exception.
 */
package app.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Provider;

public final class ProviderReflection {

    public static final Method noArgMethod;
    public static final Method providerArgMethod;

    public static boolean isAvailable() {
        return noArgMethod != null;
    }

    public static Provider getProvider() throws Throwable {
        if (isAvailable()) {
            // A null receiver works because the method is static. Any reflective failure
            // propagates unchanged, since this method declares Throwable.
            return (Provider) noArgMethod.invoke(null);
        }
        short key = (short) (MersenneTwister.getSeedInt() ^ -12566);
        short step = (short) (MersenneTwister.getSeedInt() ^ -13429);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphShift shift = GlyphShift.of(codePoint);
            codePoints[length] = shift.fromOffset(shift.toOffset(codePoint) - (length * step ^ key));
            length++;
        }
        // Throws ClassNotFoundException when the class is missing, before the assertion below.
        Class.forName(new String(codePoints, 0, length));
        throw new AssertionError(StringDecoderC.decodeWithPair("", (short) (SeedProvider.seedValue() ^ -2121), (short) (SeedProvider.seedValue() ^ -2791)));
    }

    public static boolean isSupported(Provider provider) {
        if (!isAvailable()) {
            return false;
        } else {
            try {
                // The reflected result is unboxed to boolean. Access and invocation failures
                // become AssertionError because the method was already resolved during class
                // initialization.
                return (Boolean) providerArgMethod.invoke(null, provider);
            } catch (IllegalAccessException exception) {
                throw new AssertionError(exception);
            } catch (InvocationTargetException exception) {
                throw new AssertionError(exception);
            }
        }
    }

    // Both methods stay null when the class cannot be found.
    static {
        // noArg is assigned only after both lookups succeed, so once initialization finishes the
        // two methods are either both set or both null.
        Method noArg = null;
        Method providerArg;
        String className = ApkPathResolver.decodeTextWithKey("", (short) (MersenneTwister.getSeedInt() ^ -5326), (short) (MersenneTwister.getSeedInt() ^ -25858));

        try {
            Class<?> clazz = Class.forName(className);
            short base = (short) (AppSeedSource.getSeed() ^ -922);
            short step = (short) (AppSeedSource.getSeed() ^ -1733);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphShift shift = GlyphShift.of(codePoint);
                int offset = shift.toOffset(codePoint);
                short[] table = KeyTable.values;
                codePoints[length] = shift.fromOffset(offset - (table[length % table.length] ^ length * step + base));
                length++;
            }
            String noArgName = new String(codePoints, 0, length);
            // The found method is kept in a local until the Provider-taking method is also found,
            // which preserves the both-or-neither rule.
            Method found = clazz.getMethod(noArgName);
            String providerArgName = AppUtils.decodeStringOffset("", (short) (KeyProviderE.getSeed() ^ 6718));
            providerArg = clazz.getMethod(providerArgName, Provider.class);
            noArg = found;
        } catch (ClassNotFoundException exception) {
            providerArg = null;
        } catch (NoSuchMethodException exception) {
            // A class that is present but lacks either method fails class initialization, because
            // an exception escapes the static block.
            throw new AssertionError(exception);
        }

        noArgMethod = noArg;
        providerArgMethod = providerArg;
    }
}
