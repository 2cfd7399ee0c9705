/*
 * Opens an asset for an AssetLoader by calling a static method found by reflection, passing it the
 * asset manager and the asset name. The class, the two parameter types and the method name are all
 * built from encoded text at run time before the lookup happens. Any failure, from the lookup or
 * from inside the call, reaches the caller as the original throwable through sneakyThrow, even
 * when it is a checked type. closeData closes the stream that openData returned.
 */
package app.util;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Opens an asset as an input stream through a method looked up by reflection. */
public class AssetStreamLoader extends AssetLoader<InputStream> {
    public AssetStreamLoader(AssetManager manager, String name) {
        super(manager, name);
    }

    @Override public InputStream openData(AssetManager manager, String name) throws IOException {
        try {
            // The class that declares the target method is named by decoded text, so a failed
            // decode surfaces here as ClassNotFoundException, which is rethrown below.
            Class<?> cls = Class.forName(CryptoUtils.decodeWithOffset("", (short) (RandomBits.getSeed() ^ 26647), (short) (RandomBits.getSeed() ^ 18924)));  //$NON-NLS-1$
            short offset = (short) (SeedGenerator.getSeed() ^ -13480);
            short shift = (short) (SeedGenerator.getSeed() ^ -12221);
            int[] codes = new int["".length()];  //$NON-NLS-1$
            CodePointReader reader = new CodePointReader("");  //$NON-NLS-1$
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Each code point is shifted down by offset plus its index and then up by shift,
                // so the same character decodes differently at each position.
                codes[count] = codec.toChar(codec.toInt(codePoint) - (offset + count) + shift);
                count++;
            }
            Class<?>[] types = new Class[] {
                    Class.forName(new String(codes, 0, count)),
                    Class.forName(CorsConfig.decodeShort("", (short) (SeededRandom.nextInt() ^ -22612)))  //$NON-NLS-1$
            };
            // The argument order must match the types array, manager first and name second, or
            // invoke fails with IllegalArgumentException.
            Object[] args = new Object[] { manager, name };
            short key = (short) (MersenneTwister.getSeedInt() ^ -23413);
            int[] nameCodes = new int["".length()];  //$NON-NLS-1$
            CodePointReader nameReader = new CodePointReader("");  //$NON-NLS-1$
            int nameCount = 0;
            while (nameReader.hasNext()) {
                int codePoint = nameReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                nameCodes[nameCount] = codec.toChar(key + key + nameCount + codec.toInt(codePoint));
                nameCount++;
            }
            // getDeclaredMethod only sees methods declared on that class itself, not inherited
            // ones.
            Method meth = cls.getDeclaredMethod(new String(nameCodes, 0, nameCount), types);
            try {
                meth.setAccessible(true);
                // A null receiver works only for a static method; an instance method would throw
                // NullPointerException.
                Object result = meth.invoke(null, args);
                return (InputStream) result;
            } catch (InvocationTargetException e) {
                // Unwrapping the cause lets callers see the method's own exception, such as an
                // IOException, instead of the reflection wrapper.
                throw e.getCause();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override public void closeData(InputStream data) throws IOException {
        data.close();
    }

    @Override public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails; the throwable leaves as itself, and the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
