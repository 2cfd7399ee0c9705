/*
 * Picks a monitor adapter according to whether the app holds a permission whose name is built from
 * code points at runtime. If the permission is granted, the result is a NetworkMonitor wired to
 * the context and listener. If it is not, the result is a NoOpListener2. The outcome is logged at
 * debug level under a tag built the same way, and only when that tag is loggable.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * Picks the monitor implementation depending on whether a permission is granted.
 */
public class ProviderFactory implements AdapterFactory {
    public static final String DECODED_FIRST = JarVerifier.decodeWithTable("", (short) (SeedProvider.seedValue() ^ (SeedProvider.seedValue() ^ 0x1E371761)));
    public static final String DECODED_SECOND = AppUtils.decodeStringWithKey("", (short) (MersenneTwister.getSeedInt() ^ (0x5BFA1F0B ^ 0xA405CDA7)));
    @Override
    public MonitorAdapter createAdapter(Context context, FlagListener listener) {
        // Each code point of the permission name is shifted by three times this seed plus its
        // index.
        final short permissionSeed = (short) (MersenneTwister.getSeedInt() ^ 0xffff97c9);
        int[] permissionChars = new int["".length()];
        CharCursor permissionCursor = new CharCursor("");
        int permissionIndex = 0;
        while (permissionCursor.hasNext()) {
            int current = permissionCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(current);
            int encoded = category.encodeValue(current);
            permissionChars[permissionIndex] = category.decodeValue(permissionSeed + permissionSeed + permissionSeed + permissionIndex + encoded);
            permissionIndex++;
        }
        // The permission is checked once and the result reused, so the log message and the
        // returned adapter always agree.
        boolean permissionGranted = ContextCompat.checkSelfPermission(context, new String(permissionChars, 0, permissionIndex)) == PackageManager.PERMISSION_GRANTED;

        final short tagBase = (short) (RandomBits.getSeed() ^ 0x2b5c);
        final short tagOffset = (short) (RandomBits.getSeed() ^ 0x6743);
        int[] tagChars = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagIndex = 0;
        while (tagCursor.hasNext()) {
            int current = tagCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(current);
            int encoded = category.encodeValue(current);
            // Each tag code point is shifted by the base, its index and the offset, all added
            // together.
            tagChars[tagIndex] = category.decodeValue(tagBase + tagIndex + encoded + tagOffset);
            tagIndex++;
        }
        String logTag = new String(tagChars, 0, tagIndex);
        // Both candidate messages are built only inside this guard, so no decoding work happens
        // when debug logging is off for the tag.
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, permissionGranted
                    ? AppUtils.decodeString("", (short) (SeedGenerator.getSeed() ^ 0xffff9201))
                    : CryptoUtils.decodeWithPair("", (short) (DeviceSeedSource.seedValue() ^ 0x7806), (short) (DeviceSeedSource.seedValue() ^ 0x148d)));
        }
        return permissionGranted ? new NetworkMonitor(context, listener) : new NoOpListener2();
    }
}
