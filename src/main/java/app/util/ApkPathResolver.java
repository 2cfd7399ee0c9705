/*
 * Finds this app's installed APK file paths and also holds string decoders that rebuild text from
 * a literal and a seeded key. getApkPaths rebuilds two class names and their method names, then
 * reflectively calls a static no-argument method on each class to obtain a Context. It takes the
 * package name from the first Context and the PackageManager from the second, then reads
 * ApplicationInfo for the base and split source paths. The working decoders walk code points with
 * CharCursor, classify each one with Utf8Category, shift its encoded value by an amount that
 * depends on the key and the position, and decode it back. bytesToLong packs bytes into a long,
 * most significant byte first.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApkPathResolver {

    /**
     * Reads count bytes starting at offset, most significant first. Each byte is masked with 0xff
     * so negative bytes do not sign-extend. Example: if the seeded value were 2, the bytes 0x01,
     * 0x02 would give (1 << 2) | 2 = 6. The array needs at least offset + count bytes.
     */
    public static long bytesToLong(byte[] ary, int offset) {
        long value = 0L;
        int i = 0;
        while (true) {
            // The same seeded value is both the byte count and the shift width.
            int count = SeedSource.getSeed() ^ 0x87d98508;
            // The loop ends once i reaches count, and count is re-read from the seed on every
            // pass; a count of zero or less returns 0 at once.
            if (i >= count) {
                return value;
            }
            // Java uses only the low six bits of a long shift distance, so shifting by count
            // behaves as shifting by count & 63.
            value = value << count | ary[offset + i] & 0xff;
            i++;
        }
    }

    /**
     * Returns the base APK path of this app and its split APK paths; on failure, what was found so far.
     */
    public static List getApkPaths() throws Throwable {
        // firstMask only feeds firstOffset. The class name is then rebuilt as firstKey + i + value
        // - firstOffset for each character.
        int firstMask = SeedSource.getSeed() ^ 0x87d9f5a3;
        short firstKey = (short) (SeedProvider.getSeed() ^ (0x6154ab23 ^ 0x5875fbaf ^ 0x39211720));
        short firstOffset = (short) (SeedProvider.getSeed() ^ firstMask);
        int[] firstChars = new int["".length()];
        CharCursor firstCursor = new CharCursor("");
        int firstLength = 0;
        while (firstCursor.hasNext()) {
            int ch = firstCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            firstChars[firstLength] = category.decodeValue(firstKey + firstLength + category.encodeValue(ch) - firstOffset);
            firstLength++;
        }
        // If the rebuilt name does not resolve, ClassNotFoundException is not caught here and
        // leaves getApkPaths.
        Class<?> firstClass = Class.forName(new String(firstChars, 0, firstLength));
        Class[] firstTypes = new Class[0];
        Object[] firstArgs = new Object[0];

        int nameMask = SeedHolder.getSeed() ^ 0x1e377e26;
        int nameOffsetMask = SeedGenerator.getSeed() ^ (0x3e15d2b2 ^ 0xa37ff963);
        short nameKey = (short) (SeedStore.getSeed() ^ nameMask);
        short nameOffset = (short) (SeedStore.getSeed() ^ nameOffsetMask);
        int[] nameChars = new int["".length()];
        CharCursor nameCursor = new CharCursor("");
        int nameLength = 0;
        while (nameCursor.hasNext()) {
            int ch = nameCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            nameChars[nameLength] = category.decodeValue(category.encodeValue(ch) - (nameKey + nameLength) - nameOffset);
            nameLength++;
        }
        // getDeclaredMethod with an empty type array finds only a no-argument method declared on
        // that class itself; NoSuchMethodException propagates.
        Method declaredMethod = firstClass.getDeclaredMethod(new String(nameChars, 0, nameLength), firstTypes);
        Object firstContext;
        try {
            // setAccessible allows a non-public method to be called, and the null receiver in
            // invoke requires the method to be static.
            declaredMethod.setAccessible(true);
            firstContext = declaredMethod.invoke(null, firstArgs);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so callers see the exception the invoked method
            // itself threw, which is why the method declares Throwable.
            throw e.getCause();
        }
        // The result must be a Context, or the cast throws ClassCastException. Only its package
        // name is used, to choose the app to look up below.
        String packageName = ((Context) firstContext).getPackageName();

        // The second class name uses a two-key decoder, and its method name uses a one-key
        // decoder.
        Class<?> secondClass = Class.forName(LegacyUtils.decodeStringKeyed("",
                (short) (SeedGenerator.getSeed() ^ (0x5d54a5a ^ 0xfa2afac5)),
                (short) (SeedGenerator.getSeed() ^ (0x663055f3 ^ 0x99cfe219))));
        Class[] secondTypes = new Class[0];
        Object[] secondArgs = new Object[0];
        Method declaredMethod2 = secondClass.getDeclaredMethod(AppUtils.decodeStringWithKey("",
                (short) (SeedGenerator.getSeed() ^ (0x31a8d582 ^ 0x676205b ^ 0xc8213653))), secondTypes);
        Object secondContext;
        try {
            declaredMethod2.setAccessible(true);
            secondContext = declaredMethod2.invoke(null, secondArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // The second Context supplies only the PackageManager; the lookup below combines it with
        // the first Context's package name.
        PackageManager packageManager = ((Context) secondContext).getPackageManager();
        ArrayList arrayList = new ArrayList();

        try {
            // Flags 0 asks for no extra data. An uninstalled package throws NameNotFoundException,
            // which the catch below turns into an empty result.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);

            // The base path is added first, so index 0 holds it whenever the list is not empty.
            arrayList.add(applicationInfo.publicSourceDir);

            // Split paths are added only at or above an API level given as a constant expression.
            // If splitPublicSourceDirs is null, Arrays.asList throws NullPointerException and the
            // catch returns the list with only the base path.
            if (Build.VERSION.SDK_INT >= (0xbe8ff78 ^ 0xbe8ff6d)) {
                arrayList.addAll(Arrays.asList(applicationInfo.splitPublicSourceDirs));
            }
            return arrayList;
        } catch (Throwable th) {
            // Any failure after the list exists returns whatever was added so far, which may be
            // nothing.
            return arrayList;
        }
    }

    /**
     * Subtracts 3*key + i from each character's category value. Example: key 1 at position 2
     * subtracts 5.
     */
    public static String decodeText(String text, short key) {
        // A surrogate pair takes two chars but fills only one slot, so the buffer is never too
        // small; the String uses only the first i slots.
        int[] ca = new int[text.length()];
        CharCursor cursor = new CharCursor(text);
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            int base = category.encodeValue(ch);
            ca[i] = category.decodeValue(base - (key + key + key + i));
            i = i + 1;
        }
        return new String(ca, 0, i);
    }

    /**
     * Subtracts key1 + i + key2 from each character's category value.
     */
    public static String decodeTextWithKey(String encoded, short key1, short key2) {
        int[] ca = new int[encoded.length()];
        CharCursor cursor = new CharCursor(encoded);
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            int base = category.encodeValue(ch);
            ca[i] = category.decodeValue(base - (key1 + i) - key2);
            i = i + 1;
        }

        return new String(ca, 0, i);
    }

    /**
     * Adds key ^ i to each character's category value. Example: key 5 at position 3 adds 6.
     */
    public static String decodeXorText(String encoded, short key) {
        int[] ca = new int[encoded.length()];
        CharCursor cursor = new CharCursor(encoded);
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            int base = category.encodeValue(ch);
            ca[i] = category.decodeValue(base + (key ^ i));
            i = i + 1;
        }
        return new String(ca, 0, i);
    }

    /**
     * This method and every method after it in the class return text unchanged and ignore their
     * key arguments.
     */
    public static String decipher(String text, short key) {
        return text;
    }

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeAtRuntime(String text, short key) {
        return text;
    }

    public static String decodeKeyed(String text, short key) {
        return text;
    }

    public static String decodeLabel(String text, short key) {
        return text;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodeShiftText(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key, short key2) {
        return text;
    }

    public static String decodeShiftedText(String text, short key) {
        return text;
    }

    public static String decodeShort(String text, short key) {
        return text;
    }

    public static String decodeStringKeyed(String text, short key) {
        return text;
    }

    public static String decodeStringOffset(String text, short key) {
        return text;
    }

    public static String decodeTextKeyed(String text, short key, short key2) {
        return text;
    }

    public static String decodeTextOffset(String text, short key) {
        return text;
    }

    public static String decodeTextShifted(String text, short key) {
        return text;
    }

    public static String decodeTextString(String text, short key, short key2) {
        return text;
    }

    public static String decodeTextVariant(String text, short key) {
        return text;
    }

    public static String decodeTextWithKey(String text, short key) {
        return text;
    }

    public static String decodeTextWithOffsets(String text, short key, short key2) {
        return text;
    }

    public static String decodeTextWithSeed(String text, short key, short key2) {
        return text;
    }

    public static String decodeTextWithStep(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeyRolling(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithSeed(String text, short key) {
        return text;
    }

    public static String decodeWithShifts(String text, short key) {
        return text;
    }

    public static String decodeWithSwap(String text, short key) {
        return text;
    }

    public static String decodeXorShift(String text, short key) {
        return text;
    }

    public static String decodeXorText(String text, short key, short key2) {
        return text;
    }

    public static String decryptClear(String text, short key) {
        return text;
    }

    public static String rebuildA(String text, short key) {
        return text;
    }

    public static String rebuildB(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }

    public static String xorText(String text, short key) {
        return text;
    }
}
