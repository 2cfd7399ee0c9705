/*
 * Maps backend names to factory class names taken from the meta-data of the
 * TransportBackendDiscovery service, then creates factories by reflection. newBackend calls
 * getBackends, which fills the shared backends field once through readBackends and
 * readServiceMetadata, and later calls reuse that field. Each meta-data entry with a String value
 * and a key carrying the required prefix adds one map entry for every non-blank name in its value.
 * Lookup and construction failures are logged as warnings and return null instead of throwing.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.Log;

import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BackendLoader {

    /**
     * Used only to reach the PackageManager when the service meta-data is read.
     */
    public final Context context;
    /**
     * Null means the meta-data has not been read yet; getBackends fills it on first use.
     */
    public Map<String, String> backends = null;

    public BackendLoader(Context context) {
        this.context = context;
    }
    /**
     * Returns a new CodecFactory2 made with the no-argument constructor of the class registered
     * under name. Returns null when name has no entry or the class cannot be loaded or built. The
     * tag and two message formats are built before the lookup, so they are built even when the
     * result is null.
     */
    public CodecFactory2 newBackend(String name) {
        // Both values come from HashSeed on every call; with the key table and the position they
        // set how far each code point is shifted below.
        short seed = (short) (HashSeed.value() ^ 0xffffa22a);
        short step = (short) (HashSeed.value() ^ 0xffffa247);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            int offset = mapper.toOffset(codePoint);
            short[] key = KeyTable.VALUES;
            // Because + binds tighter than ^, the key-table entry, cycled by i, is XORed with the
            // whole sum seed + seed + i * step, and the result is added to the code point's offset
            // before mapping back.
            codePoints[i] = mapper.fromOffset((key[i % key.length] ^ seed + seed + i * step) + offset);
            i++;
        }
        // Only the first i slots of the array are used; this format serves the NoSuchMethod and
        // InvocationTarget handlers.
        final String constructorErrorFormat = new String(codePoints, 0, i);
        // Shared by the IllegalAccess and Instantiation handlers.
        final String instantiationErrorFormat =
                ShortCipher.decode("", (short) (ShiftSeed.value() ^ 0xffffa5cd));
        short tagSeed = (short) (HashSeed.value() ^ 0xffff9de6);
        int[] tagCodePoints = new int["".length()];
        CodePointIterator tagIterator = new CodePointIterator("");
        int tagLength = 0;
        while (tagIterator.hasNext()) {
            int codePoint = tagIterator.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            // Each offset is lowered by three times tagSeed plus the position.
            tagCodePoints[tagLength] = mapper.fromOffset(
                    mapper.toOffset(codePoint) - (tagSeed + tagSeed + tagSeed + tagLength));
            tagLength++;
        }
        final String tag = new String(tagCodePoints, 0, tagLength);

        // The first call reads and caches the meta-data map; later calls reuse it even when it is
        // empty.
        Map<String, String> backends = getBackends();
        final String backendName = backends.get(name);
        if (backendName == null) {
            return null;
        }

        try {
            // asSubclass throws ClassCastException when the named class does not extend
            // CodecFactory2; that exception is not caught below, so it reaches the caller.
            final Class<? extends CodecFactory2> backendClass =
                    Class.forName(backendName).asSubclass(CodecFactory2.class);
            // getDeclaredConstructor finds a no-argument constructor of any visibility;
            // newInstance then throws IllegalAccessException if the constructor cannot be reached.
            final Constructor<? extends CodecFactory2> ctor =
                    backendClass.getDeclaredConstructor();
            return ctor.newInstance();
        } catch (ClassNotFoundException e) {
            // The arguments are wrapped in an array so that String.format receives the class name
            // as its single argument.
            Object[] args = {backendName};
            short formatSeed = (short) (OffsetSeed.value() ^ 0x2c63);
            int[] formatCodePoints = new int["".length()];
            CodePointIterator formatIterator = new CodePointIterator("");
            int formatLength = 0;
            while (formatIterator.hasNext()) {
                int codePoint = formatIterator.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                formatCodePoints[formatLength] =
                        mapper.fromOffset(mapper.toOffset(codePoint) - (formatSeed + formatLength));
                formatLength++;
            }
            // The class-not-found message has its own format, which is built only in this branch.
            Log.w(tag, String.format(new String(formatCodePoints, 0, formatLength), args), e);
        } catch (IllegalAccessException e) {
            Log.w(tag, String.format(instantiationErrorFormat, backendName), e);
        } catch (InstantiationException e) {
            Log.w(tag, String.format(instantiationErrorFormat, backendName), e);
        } catch (NoSuchMethodException e) {
            Log.w(tag, String.format(constructorErrorFormat, backendName), e);
        } catch (InvocationTargetException e) {
            Log.w(tag, String.format(constructorErrorFormat, backendName), e);
        }

        // Reached only after one of the logged failures.
        return null;
    }

    /**
     * Caches whatever readBackends returns, the empty map included, so later calls do not read the
     * meta-data again while the field stays non-null.
     */
    private Map<String, String> getBackends() {
        if (backends == null) {
            backends = readBackends(context);
        }
        return backends;
    }

    /**
     * Returns an immutable empty map when no meta-data Bundle is available, and otherwise a new
     * HashMap from backend name to class name.
     */
    private Map<String, String> readBackends(Context context) {
        final Bundle metadata = readServiceMetadata(context);
        if (metadata == null) {
            short seed = (short) (PadSeed.value() ^ 0xffffd0c3);
            short shift = (short) (PadSeed.value() ^ 0xffffd132);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int i = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                codePoints[i] = mapper.fromOffset(mapper.toOffset(codePoint) - (seed + i) + shift);
                i++;
            }
            // The tag comes from the loop above and the message from TextCipher.
            Log.w(new String(codePoints, 0, i),
                    TextCipher.decode("",
                    (short) (ShiftSeed.value() ^ 0xffff8a71)));
            // Return an empty map to avoid retrying.
            return Collections.<String, String>emptyMap();
        }

        final Map<String, String> backends = new HashMap<>();
        // Entries with non-String values, or with keys that lack the prefix, are skipped.
        for (final String key : metadata.keySet()) {
            final Object value = metadata.get(key);
            if (value instanceof String
                    && key.startsWith(KeyCipher.decode("", (short) (HashSeed.value() ^ 0xffffe17e)))) {
                final String priorities = (String) value;
                short seed = (short) (MaskSeed.value() ^ 0xffff955c);
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int i = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    int offset = mapper.toOffset(codePoint);
                    short[] table = KeyTable.VALUES;
                    codePoints[i] = mapper.fromOffset(offset - (table[i % table.length] ^ seed + i));
                    i++;
                }
                // split reads the separator as a regular expression, and the limit of -1 keeps
                // trailing empty pieces, which the trim and isEmpty check then drop. Example: "a"
                // + sep + " " + sep + "b" gives the names a and b, both mapped to the same class
                // name.
                final String[] names = priorities.split(new String(codePoints, 0, i), -1);
                for (String name : names) {
                    // If a name appears under two keys, put overwrites, so the key visited last
                    // decides its class.
                    name = name.trim();
                    if (!name.isEmpty()) {
                        // Strip the eight-character key prefix to get the backend name.
                        backends.put(name, key.substring(8));
                    }
                }
            }
        }
        return backends;
    }

    /**
     * Returns the meta-data Bundle of the TransportBackendDiscovery service in this app's package.
     * Returns null, after logging a warning under one shared tag, when the PackageManager is null,
     * the ServiceInfo is null, or the component is not found.
     */
    public static Bundle readServiceMetadata(Context context) {
        short tagSeed = (short) (BaseSeed.value() ^ 0xffff87f0);
        int[] tagCodePoints = new int["".length()];
        CodePointIterator tagIterator = new CodePointIterator("");
        int tagLength = 0;
        while (tagIterator.hasNext()) {
            int codePoint = tagIterator.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            int offset = mapper.toOffset(codePoint);
            short[] table = KeyTable.VALUES;
            tagCodePoints[tagLength] =
                    mapper.fromOffset((table[tagLength % table.length] ^ tagSeed + tagSeed + tagLength) + offset);
            tagLength++;
        }
        final String tag = new String(tagCodePoints, 0, tagLength);
        try {
            final PackageManager pm = context.getPackageManager();
            if (pm != null) {
                // Without GET_META_DATA, ServiceInfo.metaData is not filled in.
                ServiceInfo info = pm.getServiceInfo(
                        new ComponentName(context, TransportBackendDiscovery.class),
                        PackageManager.GET_META_DATA);
                if (info != null) {
                    // metaData may itself be null when the component declares none; readBackends
                    // treats that the same as a failed lookup.
                    return info.metaData;
                } else {
                    short seed = (short) (ShiftSeed.value() ^ 0xffffec6f);
                    short shift = (short) (ShiftSeed.value() ^ 0xffffe680);
                    int[] codePoints = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int i = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                        codePoints[i] = mapper.fromOffset(seed + i + mapper.toOffset(codePoint) + shift);
                        i++;
                    }
                    Log.w(tag,
                            new String(codePoints, 0, i));
                }
            } else {
                // Warning for a context that has no PackageManager.
                short seed = (short) (MaskSeed.value() ^ 0xffffaa0d);
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int i = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    codePoints[i] = mapper.fromOffset(seed + seed + seed + i + mapper.toOffset(codePoint));
                    i++;
                }
                Log.w(tag,
                        new String(codePoints, 0, i));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException means the component is not declared in this package; the
            // method still returns null.
            short seed = (short) (BaseSeed.value() ^ 0xffffe794);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int i = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                codePoints[i] = mapper.fromOffset(seed + i + mapper.toOffset(codePoint));
                i++;
            }
            Log.w(tag,
                    new String(codePoints, 0, i));
        }
        return null;
    }

}
