/*
 * Reads and writes single settings in the app's default SharedPreferences through static helpers.
 * A null Context is replaced by DeviceGuardianApp.appContext before the lookup. Named settings
 * build their key at call time, either through a decoder helper fed seed-derived shorts or through
 * an inline loop that shifts each code point of an encoded literal; generic helpers such as
 * saveInt, getFlag and commitString take the key from the caller and are reused by many named
 * setters and getters. Most writes use Editor.apply, while the token, uuid, session counter, rules
 * and location provider use commit. Lists and beacons go through FloatSink as JSON text, and scan
 * results and rules use org.json.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.zebra.mdna.dg.DeviceGuardianApp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.altbeacon.beacon.Beacon;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers around the default shared preferences. Preference keys are kept
 * encoded and are decoded each time they are used.
 */
public class AppPreferences2 {

    /**
     * Computed once, when the class is initialized, by JarVerifier.decodeWithOffset. The local
     * variables named decodedValue in isSsoEnabled and getAudioVolume shadow this field, so those
     * two methods do not read it.
     */
    public static final String decodedValue = JarVerifier.decodeWithOffset("", (short) (SeedProvider.seedValue() ^ (0x14ba47ee ^ 0x2f19fefc ^ 0xc45c65f2)));

    /**
     * Stores a string under the caller's key with apply. The in-memory map changes before this
     * returns and the disk write happens later. If no preferences object is obtained, nothing is
     * written and no error is raised.
     */
    public static void saveString(Context context, String key, String value) {
        // The same fallback opens almost every method, so callers without a Context can pass null.
        // PreferenceManager needs a non-null Context, so DeviceGuardianApp.appContext must be set
        // before any call that passes null.
        Context context0 = (context != null ? context : DeviceGuardianApp.appContext);
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context0);
        if (sh == null)
            return;
        final SharedPreferences.Editor editor = sh.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Returns null, not "", when the key is absent or no preferences object is obtained. Callers
     * must null-check this result, unlike getStringValue, which defaults to "".
     */
    public static String readString(Context context, String key) {
        Context context0 = (context != null ? context : DeviceGuardianApp.appContext);
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context0);
        String value = null;
        if (sh == null)
            return value;
        return sh.getString(key, value);
    }

    /**
     * Reads the auth key under a key built by ApkPathResolver.decodeText from a seed-derived
     * short. An absent entry yields "", never null.
     */
    public static String getAuthKey(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        String authKey = sh.getString(ApkPathResolver.decodeText("", (short) (SeedGenerator.getSeed() ^ 0xffffc778)),
                "");
        return authKey;
    }

    /**
     * Stores the session token with commit instead of apply, so the write has reached disk when
     * this method returns. isSessionActive consults getToken for a non-empty token.
     */
    public static void saveToken(Context context, String token) {

        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        // The (short) cast keeps only the low 16 bits of the XOR and sign-extends them in later
        // int arithmetic. For example, low bits 0x8001 make base equal to -32767, not 32769.
        short base = (short) (BuildSeedSource.seed() ^ 0x6826);
        // Sized by the literal's char count, which is an upper bound on its code points. A
        // surrogate pair is two chars but one code point, so new String(codes, 0, i) uses only the
        // filled prefix.
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            // GlyphMapper.of picks a mapper for this code point. The point's index in that mapper
            // is lowered by base ^ i and mapped back, so each position gets its own shift. For
            // example, base 5 at position 3 lowers the index by 6.
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base ^ i));
            i++;
        }
        editor.putString(new String(codes, 0, i), token);

        // commit blocks until the write finishes and returns a success flag, which this method
        // ignores.
        editor.commit();

    }

    /**
     * Returns the stored token, or "" when none is stored. isSessionActive treats "" as no
     * session.
     */
    public static String getToken(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        // base and delta come from two calls to the same seed source with different masks. Both
        // are truncated to 16 bits before use.
        short base = (short) (RandomBits.getSeedInt() ^ 0xffffc06b);
        short delta = (short) (RandomBits.getSeedInt() ^ 0xffff9510);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // The shift combines both values: base + i is subtracted, then delta is subtracted
            // too. With base 10, delta 4 and i = 2, the index drops by 16.
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + i) - delta);
            i++;
        }
        String token = sh.getString(new String(codes, 0, i), "");
        return token;
    }

    /**
     * Stores the user id with apply under a key rebuilt by the loop below.
     */
    public static void saveUserId(Context context, String userId) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        short base = (short) (SeedGenerator.getSeed() ^ 0xffffa580);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // The index is lowered by base ^ i. With base 12 (binary 1100), the shifts for i = 0,
            // 1, 2 are 12, 13 and 14.
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base ^ i));
            i++;
        }
        editor.putString(new String(codes, 0, i), userId);
        editor.apply();
    }

    /**
     * Returns the stored user id, or "" when absent.
     */
    public static String getUserId(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (KeyProviderE.seed() ^ 0x2d74);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // The shift grows by one per position. With base 7, the first three characters are
            // lowered by 7, 8 and 9.
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + i));
            i++;
        }

        String userId = sh.getString(new String(codes, 0, i), "");
        return userId;
    }

    /**
     * Returns the stored device id, or "" when absent.
     */
    public static String getDeviceId(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (XorShiftState.seedValue() ^ 0xffffb1dd);
        short delta = (short) (XorShiftState.seedValue() ^ 0xffff9286);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Here delta is added after subtracting base + i. With base 10, delta 4 and i = 2, the
            // net change is -8.
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + i) + delta);
            i++;
        }

        String deviceId = sh.getString(new String(codes, 0, i), "");
        return deviceId;
    }

    /**
     * Stores the access-point MAC text with apply, under a key built with the shared KeyTable.
     */
    public static void saveApMacAddress(Context context, String apMacAddress) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        short base = (short) (SeedProvider.seedValue() ^ 0xffffd29c);
        short delta = (short) (SeedProvider.seedValue() ^ 0xffffa4ac);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.table;
            // In Java, + binds tighter than ^, so the table entry is XORed with (base + base + i *
            // delta), and the result is added to the index. With table entry 9, base 2, delta 3
            // and i = 1: 9 ^ 7 = 14. The index i % table.length cycles through the table when the
            // literal is longer than it.
            codes[i] = mapper.fromIndex((table[i % table.length] ^ base + base + i * delta) + index);
            i++;
        }
        editor.putString(new String(codes, 0, i), apMacAddress);
        editor.apply();
    }

    /**
     * Returns the stored access-point MAC text, or "" when absent.
     */
    public static String getApMacAddress(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (RandomBits.getSeedInt() ^ 0xffff82b7);
        short delta = (short) (RandomBits.getSeedInt() ^ 0xffff86d2);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // * binds tighter than ^, so the shift is (i * delta) ^ base. With delta 3, base 5 and
            // i = 2: 6 ^ 5 = 3.
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (i * delta ^ base));
            i++;
        }
        String valueOfAMac = sh.getString(new String(codes, 0, i), "");

        return valueOfAMac;
    }

    /**
     * Logs the new friendly name at debug level, prefixed by a decoded label, and then stores it
     * with apply. The log entry is written before the value is stored.
     */
    public static void saveApFriendlyName(Context context, String apFriendlyName) {
        StringBuilder builder = new StringBuilder();
        short base = (short) (MersenneTwister.getSeedInt() ^ 0xffff8289);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // The shift is added rather than subtracted: 3 * base + i. With base 2 and i = 1, the
            // index rises by 7.
            codes[i] = mapper.fromIndex(base + base + base + i + mapper.toIndex(codePoint));
            i++;
        }
        // The StringBuilder joins the decoded prefix and the raw name, so the name appears
        // unaltered in the debug log.
        String message = builder.append(new String(codes, 0, i)).append(apFriendlyName).toString();
        Logger3.debug(StringDecoderC.decodeTwoKey("", (short) (MersenneTwister.getSeedInt() ^ 0xffffee92),
                (short) (MersenneTwister.getSeedInt() ^ 0xffffbc79)), message);
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        // The storage key comes from AppUtils.decodeString, separately from the log prefix built
        // above.
        editor.putString(AppUtils.decodeString("", (short) (XorShiftState.seedValue() ^ 0xffffd88c)), apFriendlyName);
        editor.apply();

    }

    /**
     * Returns the stored site identifier, or "" when absent. The key comes from a two-short
     * CryptoUtils decoder.
     */
    public static String getSiteIdentifier(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        String siteIdentifier = sh.getString(CryptoUtils.decodeWithKeyTable("", (short) (XorShiftState.seedValue() ^ 0xffff9138),
                (short) (XorShiftState.seedValue() ^ 0xffffcb2d)), "");
        return siteIdentifier;
    }

    /**
     * Stores the site display name with apply.
     */
    public static void saveSiteName(Context context, String siteDisplayName) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        editor.putString(ApkPathResolver.decodeXorText("", (short) (RandomBits.getSeedInt() ^ 0xffffbf71)), siteDisplayName);
        editor.apply();
    }

    /**
     * Returns the stored site name, or "" when absent.
     */
    public static String getSiteName(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        String siteName = sh.getString(AppUtils.decodeStringOffset("", (short) (BuildSeedSource.seed() ^ 0x5279)), "");
        return siteName;
    }

    /**
     * Logs the new site name with a decoded prefix and then stores it with apply. Apart from that
     * log call and the write, this method has no other side effect.
     */
    public static void saveSiteNameAndSync(Context context, String siteDisplayName) {
        String siteText = CryptoUtils.decodeWithOffset("",
                (short) (RandomBits.getSeedInt() ^ 0xfffff44b), (short) (RandomBits.getSeedInt() ^ 0xffffea37)) + siteDisplayName;
        short base = (short) (BuildSeedSource.seed() ^ 0x3833);
        short delta = (short) (BuildSeedSource.seed() ^ 0x142d);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Builds the log tag. Each index is lowered by base + i and raised by delta.
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + i) + delta);
            i++;
        }
        Logger3.debug(new String(codes, 0, i), siteText);
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        short base2 = (short) (MersenneTwister.getSeedInt() ^ 0xffffdb82);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int j = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Builds the storage key. Each index is lowered by twice base2 plus the position, e.g.
            // base2 4 at j = 1 gives 9.
            codes2[j] = mapper.fromIndex(mapper.toIndex(codePoint) - (base2 + base2 + j));
            j++;
        }
        editor.putString(new String(codes2, 0, j), siteDisplayName);
        editor.apply();
    }

    /**
     * Returns the stored group name. It returns "" when the name is absent or equals a reserved
     * value produced by CryptoUtils.decodeWithKeyTable.
     */
    public static String getGroupName(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context0);
        String defaultvalue = sh.getString(AppUtils.decodeString("", (short) (MersenneTwister.getSeedInt() ^ 0xffffac7e)), "");
        String val = "";
        // The null check comes first, so equals is never called on null. A stored value equal to
        // the reserved text is treated the same as no value.
        if (defaultvalue != null && !(defaultvalue.equals(CryptoUtils.decodeWithKeyTable("", (short) (SeedGenerator.getSeed() ^ 0xffffb6c7),
                (short) (SeedGenerator.getSeed() ^ 0xffffaecf))))) {
            val = defaultvalue;
        }
        // val starts as "" and is replaced only by a non-null stored value, so the result is never
        // null.
        return (val == null) ? "" : val;
    }

    /**
     * Returns the stored channel key, or "" when absent.
     */
    public static String getChannelKey(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        String channelKey = sh.getString(ApkPathResolver.decodeXorText("", (short) (XorShiftState.seedValue() ^ 0xffffc795)), "");
        return channelKey;
    }

    /**
     * Stores the uuid with commit, so the value is on disk before this returns.
     */
    public static void saveUuid(Context context, String uuid) {

        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        short base = (short) (MersenneTwister.getSeedInt() ^ 0xffffea02);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Adds three times base plus the position to each index. For example, base 1 at i = 4
            // adds 7.
            codes[i] = mapper.fromIndex(base + base + base + i + mapper.toIndex(codePoint));
            i++;
        }
        editor.putString(new String(codes, 0, i), uuid);
        editor.commit();

    }

    /**
     * Returns false both when the key is absent and when false was stored. Use hasKey to tell the
     * two apart. Many named boolean getters, such as isLicensed and isSsoEnabled, delegate here.
     */
    public static boolean getFlag(Context context, String key) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        boolean value = false;
        value = sh.getBoolean(key, value);
        return value;
    }

    /**
     * Like getFlag, but the caller chooses the value returned for an absent key.
     * checkScannerStatus uses this method with false.
     */
    public static boolean getFlagOrDefault(Context context, String key, boolean defaultVal) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context0);
        return sh.getBoolean(key, defaultVal);
    }

    /**
     * Generic boolean writer used by saveLicenseStatus, saveSsoEnabled, saveDeviceIdle and other
     * named setters. It returns without writing if no preferences object is obtained.
     */
    public static void saveFlag(Context context, String key, boolean value) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        if (sh == null)
            return;
        final SharedPreferences.Editor editor = sh.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Returns the checkout count, or 0 when nothing is stored.
     */
    public static int getCheckoutCount(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        return sh.getInt(StringDecoderC.decodeTwoKey("", (short) (KeyProviderC.seed() ^ 0xffffcc84), (short) (KeyProviderC.seed() ^ 0xffffb582)), 0);
    }

    /**
     * Returns the retry count, or 0 when absent. The key is rebuilt by the loop below.
     */
    public static int getRetryCount(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (KeyProviderC.seed() ^ 0xffffa88a);
        short delta = (short) (KeyProviderC.seed() ^ 0xffffe0ab);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // The net shift is -(base + i) + delta. With base 5, delta 8 and i = 1, the index
            // rises by 2.
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + i) + delta);
            i++;
        }
        return sh.getInt(new String(codes, 0, i), 0);
    }

    /**
     * Stores the enabled flag with apply, under a key from StringDecoderC.decodeKeyed.
     * saveFlagEnabled delegates here.
     */
    public static void saveEnabled(Context context, boolean value) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        SharedPreferences.Editor editor = sh.edit();
        editor.putBoolean(StringDecoderC.decodeKeyed("", (short) (SeedGenerator.getSeed() ^ 0xfffff07a), (short) (SeedGenerator.getSeed() ^ 0xffffaf6d)), value);

        editor.apply();
    }

    /**
     * Returns the enabled flag, or false when absent. The key comes from
     * ApkPathResolver.decodeText.
     */
    public static boolean isEnabled(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        return sh.getBoolean(ApkPathResolver.decodeText("", (short) (BuildSeedSource.seed() ^ 0x161a)), false);
    }

    /**
     * Returns -1 for an absent key, so callers can tell "never stored" from a stored 0, although
     * not from a stored -1. getErrorCode, getDeviceState and getAudioVolume read through this
     * method.
     */
    public static int getIntValue(Context context, String key) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        return sh.getInt(key, -1);
    }

    /**
     * Like getIntValue, but the caller supplies the value returned for an absent key.
     */
    public static int getIntValueOrDefault(Context context, String key, int def) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        return sh.getInt(key, def);
    }

    /**
     * Generic int writer used by saveErrorCode, saveDeviceState, the threshold setters and the
     * connection-state setters. Android's getInt throws ClassCastException if the same key later
     * holds a non-int.
     */
    public static void saveInt(Context context, String key, int value) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        SharedPreferences.Editor editor = sh.edit();
        editor.putInt(key, value);

        editor.apply();

    }

    /**
     * Returns -1 for an absent key. getDeviceEnrollTime and getEnrollTime rely on this sentinel.
     */
    public static long getLongValue(Context context, String key) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        return sh.getLong(key, -1);

    }

    /**
     * Stores a float with apply.
     */
    public static void saveFloat(Context context, String key, float value) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        SharedPreferences.Editor editor = sh.edit();
        editor.putFloat(key, value);

        editor.apply();
    }

    /**
     * Returns 0 for an absent key, which cannot be told apart from a stored 0.0.
     */
    public static float getFloatValue(Context context, String key) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        return sh.getFloat(key, 0);

    }

    /**
     * Generic long writer used by saveDeviceEnrollTime and saveEnrollTime.
     */
    public static void saveLong(Context context, String key, long value) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        SharedPreferences.Editor editor = sh.edit();
        editor.putLong(key, value);

        editor.apply();
    }

    /**
     * Returns "" for an absent key, unlike readString, which returns null.
     */
    public static String getStringValue(Context context, String key) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        return sh.getString(key, "");

    }

    /**
     * Synchronous string write. saveRules uses it so the serialized rules are on disk before it
     * returns.
     */
    public static void commitString(Context context, String key, String value) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        SharedPreferences.Editor editor = sh.edit();
        editor.putString(key, value);
        editor.commit();

    }

    /**
     * Stores the error code through saveInt, under a key decoded by ApkPathResolver.decodeXorText.
     * putState delegates here.
     */
    public static void saveErrorCode(Context context, int errorCode) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        final String ERROR_CODE = ApkPathResolver.decodeXorText("", (short) (SeedProvider.seedValue() ^ 0xffffef9b));
        saveInt(context0, ERROR_CODE, errorCode);
    }

    /**
     * Returns the error code through getIntValue, so an absent entry yields -1. getStatus
     * delegates here.
     */
    public static int getErrorCode(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        short base = (short) (XorShiftState.seedValue() ^ 0xffffbf7e);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Adds 3 * base + i to each index; base 2 at i = 0 adds 6.
            codes[i] = mapper.fromIndex(base + base + base + i + mapper.toIndex(codePoint));
            i++;
        }
        String errorCode = new String(codes, 0, i);
        return getIntValue(context0, errorCode);
    }

    /**
     * Returns the stored device state, or -1 through getIntValue when none has been saved.
     */
    public static int getDeviceState(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        short base = (short) (XorShiftState.seedValue() ^ 0xffff8ef2);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // The shift base + i is added. With base 3, the first three positions rise by 3, 4 and
            // 5.
            codes[i] = mapper.fromIndex(base + i + mapper.toIndex(codePoint));
            i++;
        }
        final String DEVICE_STATE = new String(codes, 0, i);
        return getIntValue(context0, DEVICE_STATE);
    }

    /**
     * Stores the device state through saveInt, under a key from CryptoUtils.decodeString with two
     * seed-derived shorts.
     */
    public static void saveDeviceState(Context context, int deviceState) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        final String DEVICE_STATE = CryptoUtils.decodeString("", (short) (XorShiftState.seedValue() ^ 0xffffcf2d),
                (short) (XorShiftState.seedValue() ^ 0xffffb7f3));
        saveInt(context0, DEVICE_STATE, deviceState);
    }

    /**
     * Returns the license flag through getFlag, so an absent entry means false.
     */
    public static boolean isLicensed(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        String key = StringDecoderC.decodeKeyed("", (short) (BuildSeedSource.seed() ^ 0x76de), (short) (BuildSeedSource.seed() ^ 0x1660));
        return getFlag(context0, key);
    }

    /**
     * Stores the license status through saveFlag, under a key built with KeyTable.
     */
    public static void saveLicenseStatus(Context context, boolean licenseStatus) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        short base = (short) (BuildSeedSource.seed() ^ 0x4c4c);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.table;
            // The shift is table[i % len] ^ (base + i), subtracted from the index. With table
            // entry 6, base 3 and i = 1: 6 ^ 4 = 2, so the index drops by 2.
            codes[i] = mapper.fromIndex(index - (table[i % table.length] ^ base + i));
            i++;
        }
        final String LICENSED = new String(codes, 0, i);
        saveFlag(context0, LICENSED, licenseStatus);
    }

    /**
     * getLongValue returns a primitive long that is boxed into Long here, so the result is never
     * null. An absent entry gives -1.
     */
    public static Long getDeviceEnrollTime(Context context) {
        final String DEVICE_ENROLL_TIME = LegacyUtils.decodeStringShift("", (short) (SeedProvider.seedValue() ^ 0xffffc023));
        return getLongValue(context != null ? context : DeviceGuardianApp.appContext, DEVICE_ENROLL_TIME);
    }

    /**
     * Stores the enroll time through saveLong, under a key built with KeyTable.
     */
    public static void saveDeviceEnrollTime(Context context, long deviceEnrollTime) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        short base = (short) (XorShiftState.seedValue() ^ 0xffffa3d4);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.table;
            // The table entry is XORed with 2 * base + i, then added. With table entry 5, base 1
            // and i = 0: 5 ^ 2 = 7.
            codes[i] = mapper.fromIndex((table[i % table.length] ^ base + base + i) + index);
            i++;
        }
        final String DEVICE_ENROLL_TIME = new String(codes, 0, i);
        saveLong(context0, DEVICE_ENROLL_TIME, deviceEnrollTime);
    }

    /**
     * Returns the enroll time as a boxed Long, or -1 when absent.
     */
    public static Long getEnrollTime(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        short base = (short) (RandomBits.getSeedInt() ^ 0xffff802d);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base ^ i));
            i++;
        }
        final String ENROLL_TIME = new String(codes, 0, i);
        return getLongValue(context0, ENROLL_TIME);
    }

    /**
     * Stores the enroll time through saveLong, under a key built with KeyTable and a base from
     * KeyProviderE.
     */
    public static void saveEnrollTime(Context context, long enrollTime) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        short base = (short) (KeyProviderE.seed() ^ 0x547f);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.table;
            codes[i] = mapper.fromIndex((table[i % table.length] ^ base + base + i) + index);
            i++;
        }
        final String ENROLL_TIME = new String(codes, 0, i);
        saveLong(context0, ENROLL_TIME, enrollTime);
    }

    /**
     * Stores the check-in time with apply, under a key from ApkPathResolver.decodeTextWithKey.
     */
    public static void saveUserCheckedInTime(Context context, long userCheckedInTime) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        final String USER_CHECKED_IN_TIME = ApkPathResolver.decodeTextWithKey("", (short) (KeyProviderE.seed() ^ 0x181c),
                (short) (KeyProviderE.seed() ^ 0x54f6));
        editor.putLong(USER_CHECKED_IN_TIME, userCheckedInTime);
        editor.apply();
    }

    /**
     * Unlike its neighbours, this method passes context straight to PreferenceManager without the
     * appContext fallback, so callers must supply a non-null Context. Returns -1 when absent.
     */
    public static long getUserCheckedInTime(Context context) {
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context);
        short base = (short) (SeedProvider.seedValue() ^ 0xffff8ff3);
        short delta = (short) (SeedProvider.seedValue() ^ 0xffff8870);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // (i * delta) ^ base is added to each index. With delta 2, base 1 and i = 3: 6 ^ 1 =
            // 7.
            codes[i] = mapper.fromIndex((i * delta ^ base) + mapper.toIndex(codePoint));
            i++;
        }
        return sh.getLong(new String(codes, 0, i), -1);
    }

    /**
     * Stores the check-out time with apply, under a key built with KeyTable.
     */
    public static void saveUserCheckedOutTime(Context context, long userCheckedOutTime) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        short base = (short) (SeedGenerator.getSeed() ^ 0xffffc02d);
        short delta = (short) (SeedGenerator.getSeed() ^ 0xffffa077);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.table;
            // The shift is table entry ^ (i * delta + base), subtracted. With table entry 8, delta
            // 2, base 1 and i = 1: 8 ^ 3 = 11.
            codes[i] = mapper.fromIndex(index - (table[i % table.length] ^ i * delta + base));
            i++;
        }
        final String USER_CHECKED_OUT_TIME = new String(codes, 0, i);
        editor.putLong(USER_CHECKED_OUT_TIME, userCheckedOutTime);
        editor.apply();
    }

    /**
     * Returns the last poll time, or -1 when nothing is stored.
     */
    public static long getLastPollTime(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (MersenneTwister.getSeedInt() ^ 0xffffbd40);
        short delta = (short) (MersenneTwister.getSeedInt() ^ 0xffffd1e6);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // base + i is added and delta subtracted. With base 6, delta 2 and i = 1, the index
            // rises by 5.
            codes[i] = mapper.fromIndex(base + i + mapper.toIndex(codePoint) - delta);
            i++;
        }
        final String LAST_POLL_TIME = new String(codes, 0, i);
        return sh.getLong(LAST_POLL_TIME, -1);
    }

    /**
     * Reads the SSO flag through getFlag. The local decodedValue shadows the class field of the
     * same name.
     */
    public static boolean isSsoEnabled(Context context) {
        String decodedValue = JarVerifier.decodeWithWord("", (short) (KeyProviderC.seed() ^ 0xfffffdaf));
        return getFlag(context != null ? context : DeviceGuardianApp.appContext, decodedValue);
    }

    /**
     * Stores the SSO flag through saveFlag, under a key from the inline loop.
     */
    public static void saveSsoEnabled(Context context, boolean value) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        short base = (short) (XorShiftState.seedValue() ^ 0xffffa145);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // base ^ i is added. For base 4 the shifts at i = 0, 1, 2 are 4, 5 and 6.
            codes[i] = mapper.fromIndex((base ^ i) + mapper.toIndex(codePoint));
            i++;
        }
        saveFlag(context0, new String(codes, 0, i), value);
    }

    /**
     * True whenever the key exists, even if it holds false, 0 or "". getFlag alone cannot give
     * that distinction.
     */
    public static boolean hasKey(Context context, String field) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        return sh.contains(field);
    }

    /**
     * Returns whether SSO is configured, or false when absent.
     */
    public static boolean getSsoConfigured(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (SeedProvider.seedValue() ^ 0xffff8ecb);
        short delta = (short) (SeedProvider.seedValue() ^ 0xffffa28e);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.table;
            codes[i] = mapper.fromIndex(index - (table[i % table.length] ^ i * delta + base));
            i++;
        }
        final String SSO_CONFIGURED = new String(codes, 0, i);
        return sh.getBoolean(SSO_CONFIGURED, false);
    }

    /**
     * Stores the configured flag with apply and then logs the new value at debug level. Because
     * apply updates memory first, the log line follows an in-memory change that is already
     * visible.
     */
    public static void saveSsoConfigured(Context context, boolean isSSOConfigured) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        short base = (short) (XorShiftState.seedValue() ^ 0xffffb927);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // The index is lowered by 2 * base + i.
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + base + i));
            i++;
        }
        editor.putBoolean(new String(codes, 0, i), isSSOConfigured).apply();
        String text = JarVerifier.decodeWithWord("", (short) (SeedProvider.seedValue() ^ 0xffff81e6)) + isSSOConfigured;
        Logger3.debug(JarVerifier.decodeWithTable("", (short) (KeyProviderC.seed() ^ 0xfffff9c6)), text);
    }

    /**
     * Returns the SSO provider code, or 0 when absent.
     */
    public static int getSsoProvider(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (SeedProvider.seedValue() ^ 0xffff97c3);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.table;
            // Subtracts table entry ^ (base + i). With table entry 3, base 0 and i = 2: 3 ^ 2 = 1.
            codes[i] = mapper.fromIndex(index - (table[i % table.length] ^ base + i));
            i++;
        }
        final String SSO_PROVIDER = new String(codes, 0, i);
        return sh.getInt(SSO_PROVIDER, 0);
    }

    /**
     * Stores the provider code with apply, under a key from StringDecoderC.decodeTwoKey.
     */
    public static void saveSsoProvider(Context context, int ssoProvider) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;

        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        editor.putInt(StringDecoderC.decodeTwoKey("", (short) (XorShiftState.seedValue() ^ 0xffffe992),
                (short) (XorShiftState.seedValue() ^ 0xfffff7e8)), ssoProvider).apply();
    }

    /**
     * Returns the bypass flag, or false when absent.
     */
    public static boolean isElsBypassed(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final String ELS_BYPASSED = ApkPathResolver.decodeTextWithKey("", (short) (XorShiftState.seedValue() ^ 0xffffdef1),
                (short) (XorShiftState.seedValue() ^ 0xffff9849));
        return sh.getBoolean(ELS_BYPASSED, false);
    }

    /**
     * Stores the bypass flag with apply, under a key from the inline loop.
     */
    public static void saveElsBypassed(Context context, boolean isELSByPassed) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        short base = (short) (RandomBits.getSeedInt() ^ 0xffffa200);
        short delta = (short) (RandomBits.getSeedInt() ^ 0xfffffd7e);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Subtracts (i * delta) ^ base. At i = 0 the shift is just base.
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (i * delta ^ base));
            i++;
        }
        editor.putBoolean(new String(codes, 0, i), isELSByPassed).apply();
    }

    /**
     * Stores the bypass group name with apply, under a key from LegacyUtils.decodeStringKeyed.
     */
    public static void saveByPassGroupName(Context context, String byPassGroupName) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        editor.putString(LegacyUtils.decodeStringKeyed("", (short) (SeedProvider.seedValue() ^ 0xffffebc5),
                (short) (SeedProvider.seedValue() ^ 0xffffc0fc)), byPassGroupName).apply();
    }

    /**
     * Returns the checkout prefix, or "" when absent. getDevicePrefix delegates here.
     */
    public static String getCheckoutPrefix(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (KeyProviderE.seed() ^ 0x359a);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex((base ^ i) + mapper.toIndex(codePoint));
            i++;
        }
        final String CHECKOUT_PREFIX = new String(codes, 0, i);
        return sh.getString(CHECKOUT_PREFIX, "");
    }

    /**
     * Stores the checkout prefix with apply, under a key from ApkPathResolver.decodeText.
     */
    public static void saveCheckoutPrefix(Context context, String checkoutPrefix) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        editor.putString(ApkPathResolver.decodeText("", (short) (SeedGenerator.getSeed() ^ 0xfffff15b)), checkoutPrefix)
                .apply();
    }

    /**
     * Returns the stored passcodes text, or "" when absent.
     */
    public static String getPasscodes(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (SeedProvider.seedValue() ^ 0xffffd0c5);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Lowers each index by base + i, one more at each position.
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + i));
            i++;
        }
        final String PASSCODES = new String(codes, 0, i);
        return sh.getString(PASSCODES, "");
    }

    /**
     * Returns the user role, or -1 when none is stored.
     */
    public static int getUserRole(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (KeyProviderC.seed() ^ 0xffffe7b3);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.table;
            // The table entry is XORed with 2 * base + i and added to the index.
            codes[i] = mapper.fromIndex((table[i % table.length] ^ base + base + i) + index);
            i++;
        }
        final String USER_ROLE = new String(codes, 0, i);
        return sh.getInt(USER_ROLE, -1);
    }

    /**
     * Stores the user role with apply. The key adds base + i to each index.
     */
    public static void saveUserRole(Context context, int userRole) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        short base = (short) (KeyProviderE.seed() ^ 0x197d);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(base + i + mapper.toIndex(codePoint));
            i++;
        }
        editor.putInt(new String(codes, 0, i), userRole).apply();
    }

    /**
     * Returns the unknown-id count, or 0 when absent.
     */
    public static int getUnknownIdCount(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (SeedGenerator.getSeed() ^ 0xffffe8d5);
        short delta = (short) (SeedGenerator.getSeed() ^ 0xffffabdc);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Lowers each index by base + i + delta. With base 2, delta 1 and i = 0, it drops by
            // 3.
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + i) - delta);
            i++;
        }
        final String UNKNOWN_ID_COUNT = new String(codes, 0, i);
        return sh.getInt(UNKNOWN_ID_COUNT, 0);
    }

    /**
     * Stores an int under the key rebuilt below, with apply.
     */
    public static void saveUnknownId(Context context, int unknownId) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        short base = (short) (KeyProviderE.seed() ^ 0x2ea4);
        short delta = (short) (KeyProviderE.seed() ^ 0x1b86);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (i * delta ^ base));
            i++;
        }
        editor.putInt(new String(codes, 0, i), unknownId).apply();
    }

    /**
     * Stores a long timestamp with apply, under a key built with KeyTable.
     */
    public static void saveTimestamp(Context context, long timestamp) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        short base = (short) (BuildSeedSource.seed() ^ 0x3087);
        short delta = (short) (BuildSeedSource.seed() ^ 0x2725);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.table;
            // Combines the table entry, twice base and i * delta in one XOR, then adds the result
            // to the index.
            codes[i] = mapper.fromIndex((table[i % table.length] ^ base + base + i * delta) + index);
            i++;
        }
        editor.putLong(new String(codes, 0, i), timestamp).apply();
    }

    /**
     * Returns the stored timestamp, or 0 when absent. Other long getters here use -1 instead.
     */
    public static long getTimestamp(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (KeyProviderE.seed() ^ 0x148c);
        short delta = (short) (KeyProviderE.seed() ^ 0x4cf4);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex((i * delta ^ base) + mapper.toIndex(codePoint));
            i++;
        }
        final String KEY_TIMESTAMP = new String(codes, 0, i);
        return sh.getLong(KEY_TIMESTAMP, 0L);
    }

    /**
     * Reads the counter through getSessionCounter, adds one, writes it with commit and logs the
     * new value at info level. For example, a stored 4 becomes 5, and 5 is logged.
     */
    public static void incrementSessionCounter(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        long sessionCounter = getSessionCounter(context0);
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context0);
        SharedPreferences.Editor editor = sh.edit();
        // A counter at Long.MAX_VALUE wraps to Long.MIN_VALUE on this addition.
        sessionCounter = sessionCounter + 1;
        // The write key comes from JarVerifier.decodeWithOffset with a RandomBits seed.
        // getSessionCounter decodes its key with a MersenneTwister seed.
        editor.putLong(JarVerifier.decodeWithOffset("", (short) (RandomBits.getSeedInt() ^ 0xfffff684)), sessionCounter);
        editor.commit();
        StringBuilder builder = new StringBuilder();
        short base = (short) (KeyProviderE.seed() ^ 0x64db);
        short delta = (short) (KeyProviderE.seed() ^ 0x6e74);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex((i * delta ^ base) + mapper.toIndex(codePoint));
            i++;
        }
        // The message is the decoded prefix followed by the new counter value.
        String message = builder.append(new String(codes, 0, i)).append(sessionCounter).toString();
        Logger3.info(CryptoUtils.decodeString("", (short) (SeedGenerator.getSeed() ^ 0xffffd2d2), (short) (SeedGenerator.getSeed() ^ 0xfffffc13)),
                message, 0);
    }

    /**
     * Logs at info level first and then writes 0 with commit. The log line appears even if the
     * write then fails.
     */
    public static void resetSessionCounter(Context context) {
        short base = (short) (SeedGenerator.getSeed() ^ 0xfffffc57);
        short delta = (short) (SeedGenerator.getSeed() ^ 0xffffcfbb);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex((i * delta ^ base) + mapper.toIndex(codePoint));
            i++;
        }
        Logger3.info(new String(codes, 0, i),
                CryptoUtils.decodeString("", (short) (MersenneTwister.getSeedInt() ^ 0xffff8409), (short) (MersenneTwister.getSeedInt() ^ 0xffffe27e)), 0);
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        SharedPreferences.Editor editor = sh.edit();
        // The key comes from ApkPathResolver.decodeTextWithKey with two XorShiftState-derived
        // shorts.
        editor.putLong(ApkPathResolver.decodeTextWithKey("", (short) (XorShiftState.seedValue() ^ 0xffff9087), (short) (XorShiftState.seedValue() ^ 0xffff960d)), 0);
        editor.commit();
    }

    /**
     * Returns the counter, or 0 when nothing is stored. incrementSessionCounter and
     * incrementSessionCounterLogged both start from this value.
     */
    public static long getSessionCounter(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final String KEY_COUNTER = JarVerifier.decodeWithOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xffffcc02));
        return sh.getLong(KEY_COUNTER, 0);
    }

    /**
     * Reads the counter through getSessionCounter, adds one, and commits the result under a key
     * rebuilt with KeyTable. This method itself writes no log.
     */
    public static void incrementSessionCounterLogged(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        long sessionCounter = getSessionCounter(context0);

        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        SharedPreferences.Editor editor = sh.edit();
        long newCounter = sessionCounter + 1;
        short base = (short) (XorShiftState.seedValue() ^ 0xffffb3ec);
        short delta = (short) (XorShiftState.seedValue() ^ 0xfffff2be);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.table;
            // The shift is table entry ^ (i * delta + base), subtracted from the index.
            codes[i] = mapper.fromIndex(index - (table[i % table.length] ^ i * delta + base));
            i++;
        }

        editor.putLong(new String(codes, 0, i), newCounter);

        editor.commit();
    }

    /**
     * Writes 0 with commit under a KeyTable-built key, without logging.
     */
    public static void resetSessionCounterValue(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        SharedPreferences.Editor editor = sh.edit();
        short base = (short) (SeedProvider.seedValue() ^ 0xffffe357);
        short delta = (short) (SeedProvider.seedValue() ^ 0xffffa5ad);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.table;
            codes[i] = mapper.fromIndex(index - (table[i % table.length] ^ i * delta + base));
            i++;
        }
        editor.putLong(new String(codes, 0, i), 0);

        editor.commit();
    }

    /**
     * Stores the passcodes text with apply, under a key from StringDecoderC.decodeTwoKey.
     */
    public static void savePasscodes(Context context, String passcodes) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        editor.putString(StringDecoderC.decodeTwoKey("", (short) (KeyProviderE.seed() ^ 0x412f),
                (short) (KeyProviderE.seed() ^ 0x5486)), passcodes).apply();
    }

    /**
     * Returns the passcode salt, or "" when absent.
     */
    public static String getPasscodeSalt(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (KeyProviderE.seed() ^ 0x6376);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Lowers each index by 3 * base + i.
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + base + base + i));
            i++;
        }
        final String PASSCODE_SALT = new String(codes, 0, i);
        return sh.getString(PASSCODE_SALT, "");
    }

    /**
     * Stores the online interval through saveInt.
     */
    public static void saveOnlineIntervalSeconds(Context context, int setOnlineIntervalSeconds) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        short base = (short) (RandomBits.getSeedInt() ^ 0xffffb723);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + base + base + i));
            i++;
        }
        final String ONLINE_INTERVAL_SECONDS = new String(codes, 0, i);
        saveInt(context0, ONLINE_INTERVAL_SECONDS, setOnlineIntervalSeconds);
    }

    /**
     * Returns the online interval, or 120 when none is stored.
     */
    public static int getOnlineIntervalSeconds(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (MersenneTwister.getSeedInt() ^ 0xffffb8d8);
        short delta = (short) (MersenneTwister.getSeedInt() ^ 0xffffa19f);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Adds base + i + delta to each index. With base 1, delta 2 and i = 3, that is 6.
            codes[i] = mapper.fromIndex(base + i + mapper.toIndex(codePoint) + delta);
            i++;
        }
        final String ONLINE_INTERVAL_SECONDS = new String(codes, 0, i);
        return sh.getInt(ONLINE_INTERVAL_SECONDS, 120);
    }

    /**
     * Stores the disconnect threshold through saveInt.
     */
    public static void saveDisconnectThreshold(Context context,
                                               int deviceDisconnectThreshold) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        short base = (short) (XorShiftState.seedValue() ^ 0xffffd821);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(base + base + base + i + mapper.toIndex(codePoint));
            i++;
        }
        final String DISCONNECT_THRESHOLD = new String(codes, 0, i);
        saveInt(context0, DISCONNECT_THRESHOLD, deviceDisconnectThreshold);
    }

    /**
     * Returns the low-battery value, or 12 when none is stored.
     */
    public static int getLowBatteryDefault(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (RandomBits.getSeedInt() ^ 0xffff857d);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Adds 2 * base + i; base 3 at i = 1 adds 7.
            codes[i] = mapper.fromIndex(base + base + i + mapper.toIndex(codePoint));
            i++;
        }
        final String LOW_BATTERY_DEFAULT = new String(codes, 0, i);
        return sh.getInt(LOW_BATTERY_DEFAULT, 12);
    }

    /**
     * Logs the new threshold at debug level with a decoded prefix, then stores it through saveInt.
     */
    public static void saveLowBatteryThreshold(Context context,
                                               int deviceLowBatteryThreshold) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        String resultText = ApkPathResolver.decodeText("",
                (short) (SeedProvider.seedValue() ^ 0xffffeadb)) + deviceLowBatteryThreshold;
        Logger3.debug(JarVerifier.decodeWithOffset("",
                (short) (SeedGenerator.getSeed() ^ 0xffff8398)), resultText);
        short base = (short) (KeyProviderC.seed() ^ 0xffffd3eb);
        short delta = (short) (KeyProviderC.seed() ^ 0xffffd282);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex((i * delta ^ base) + mapper.toIndex(codePoint));
            i++;
        }
        final String LOW_BATTERY_THRESHOLD = new String(codes, 0, i);
        saveInt(context0, LOW_BATTERY_THRESHOLD, deviceLowBatteryThreshold);
    }

    /**
     * Returns the idle value, or 9999 when none is stored.
     */
    public static int getIdleDefault(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (KeyProviderC.seed() ^ 0xffffb733);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(base + base + base + i + mapper.toIndex(codePoint));
            i++;
        }
        final String IDLE_DEFAULT = new String(codes, 0, i);
        return sh.getInt(IDLE_DEFAULT, 9999);
    }

    /**
     * Stores the idle threshold through saveInt, under a KeyTable-built key.
     */
    public static void saveIdleThreshold(Context context, int deviceIdleThreshold) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        short base = (short) (SeedProvider.seedValue() ^ 0xffffd288);
        short delta = (short) (SeedProvider.seedValue() ^ 0xffffb941);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.table;
            codes[i] = mapper.fromIndex((table[i % table.length] ^ base + base + i * delta) + index);
            i++;
        }
        final String IDLE_THRESHOLD = new String(codes, 0, i);
        saveInt(context0, IDLE_THRESHOLD, deviceIdleThreshold);
    }


    /**
     * Returns the idle threshold, or 15 when none is stored.
     */
    public static int getIdleThreshold(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (XorShiftState.seedValue() ^ 0xffffbf90);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.table;
            codes[i] = mapper.fromIndex((table[i % table.length] ^ base + base + i) + index);
            i++;
        }
        final String IDLE_THRESHOLD = new String(codes, 0, i);
        return sh.getInt(IDLE_THRESHOLD, 15);
    }

    /**
     * Returns the charging flag, or false when absent.
     */
    public static boolean isCharging(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (KeyProviderE.seed() ^ 0x6062);
        short delta = (short) (KeyProviderE.seed() ^ 0x25f3);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Adds base + i and then subtracts delta. With base 4, delta 4 and i = 2, the net
            // shift is +2.
            codes[i] = mapper.fromIndex(base + i + mapper.toIndex(codePoint) - delta);
            i++;
        }
        String setKey = new String(codes, 0, i);
        return sh.getBoolean(setKey, false);
    }

    /**
     * Returns the idle flag, or false when absent.
     */
    public static boolean isDeviceIdle(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (SeedGenerator.getSeed() ^ 0xffff951c);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.table;
            codes[i] = mapper.fromIndex(index - (table[i % table.length] ^ base + i));
            i++;
        }
        final String setKey = new String(codes, 0, i);
        return sh.getBoolean(setKey, false);
    }

    /**
     * Returns the low-battery flag, or false when absent. The key comes from
     * AppUtils.decodeStringWithKey.
     */
    public static boolean isLowBattery(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        String setKey = AppUtils.decodeStringWithKey("", (short) (RandomBits.getSeedInt() ^ 0xffffac45));
        return sh.getBoolean(setKey, false);
    }

    // returns a map of stored keys to their attribute maps
    public static HashMap<String, HashMap<String, Object>> getScanResults(Context context) {
        // The result is a fresh map on every call. Changing it does not touch the stored JSON.
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        HashMap<String, HashMap<String, Object>> ro = new HashMap<>();
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (BuildSeedSource.seed() ^ 0x4e6a);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex((base ^ i) + mapper.toIndex(codePoint));
            i++;
        }
        String key = new String(codes, 0, i);
        try {
            // The default is the text of an empty JSONObject, "{}", so an absent key yields an
            // empty map without reaching the catch.
            String rs = sh.getString(key, new JSONObject().toString());
            JSONObject current = new JSONObject(rs);
            Iterator<String> iter = current.keys();
            while (iter.hasNext()) {
                String entryKey = iter.next();
                // Each top-level value must itself be a JSONObject. Any other type throws
                // ClassCastException, which the catch below logs; entries read before the failure
                // stay in ro.
                ro.put(entryKey, parseJsonMap((JSONObject) current.get(entryKey)));
            }
        } catch (Exception e) {
            // Builds the error message from a decoded prefix plus the exception message and logs
            // it at level 4. The partial or empty map is still returned.
            StringBuilder builder = new StringBuilder();
            short base2 = (short) (KeyProviderC.seed() ^ 0xfffffb9e);
            int[] codes2 = new int["".length()];
            CodePointReader reader2 = new CodePointReader("");
            int j = 0;
            while (reader2.hasNext()) {
                int codePoint = reader2.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                codes2[j] = mapper.fromIndex(mapper.toIndex(codePoint) - (base2 + base2 + base2 + j));
                j++;
            }
            String message = builder.append(new String(codes2, 0, j)).append(e.getMessage()).toString();
            Logger3.error(JarVerifier.decodeWithOffset("", (short) (KeyProviderC.seed() ^ 0xffffb251)), message, 4);
        }
        return ro;
    }

    /**
     * Copies each value exactly as JSONObject.get returns it, so nested objects stay JSONObject or
     * JSONArray and JSON null stays JSONObject.NULL. A null argument makes keys() throw inside the
     * try, so the result is an empty map after logging.
     */
    public static HashMap<String, Object> parseJsonMap(JSONObject jsonObject) {
        HashMap<String, Object> val = new HashMap<>();
        try {
            Iterator<String> iter = jsonObject.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                val.put(key, jsonObject.get(key));
            }
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            short base = (short) (SeedGenerator.getSeed() ^ 0xffff914d);
            short delta = (short) (SeedGenerator.getSeed() ^ 0xffffbf06);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                codes[i] = mapper.fromIndex((i * delta ^ base) + mapper.toIndex(codePoint));
                i++;
            }
            // The message is a decoded prefix followed by the exception text, logged at level 4.
            String message = builder.append(new String(codes, 0, i)).append(e.getMessage()).toString();
            Logger3.error(CryptoUtils.decodeString("", (short) (KeyProviderE.seed() ^ 0x5860), (short) (KeyProviderE.seed() ^ 0x1168)),
                    message, 4);
        }
        return val;
    }

    /**
     * Converts the map of maps into one JSONObject, in which each inner map becomes a nested
     * object. The text is written through commitString, so it is on disk on return. On any
     * exception nothing is written and the error is logged.
     */
    public static void saveRules(Context context, Map<String, HashMap<String, Object>> toBeFoundRules) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        try {
            JSONObject mapOfMapsObj = new JSONObject(toBeFoundRules);
            String mapofmapsvalue = mapOfMapsObj.toString();
            String value = JarVerifier.decodeWithOffset("", (short) (XorShiftState.seedValue() ^ 0xffff9d26));
            commitString(context0, value, mapofmapsvalue);
        } catch (Exception e) {
            // The error message is a decoded prefix followed by the exception text, logged at
            // level 4.
            String message = StringDecoderC.decodeMixed("",
                    (short) (SeedGenerator.getSeed() ^ 0xffffea0d), (short) (SeedGenerator.getSeed() ^ 0xffff865f)) + e.getMessage();
            Logger3.error(CryptoUtils.decodeString("",
                    (short) (MersenneTwister.getSeedInt() ^ 0xffffc034), (short) (MersenneTwister.getSeedInt() ^ 0xfffffe42)), message, 4);
        }
    }

    /**
     * Stores the idle flag through saveFlag. Only when the device becomes idle is the current time
     * stored as well.
     */
    public static void saveDeviceIdle(Context context, boolean isDeviceIdle) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        final String DEVICE_IDLE = StringDecoderC.decodeTwoKey("", (short) (KeyProviderE.seed() ^ 0x484c), (short) (KeyProviderE.seed() ^ 0x6fd2));
        saveFlag(context0, DEVICE_IDLE, isDeviceIdle);
        // A false value leaves the previously stored idle timestamp in place. The timestamp
        // therefore records the latest switch to idle.
        if (isDeviceIdle) {
            SharedPreferences sh =
                    PreferenceManager.getDefaultSharedPreferences(context0);
            final SharedPreferences.Editor editor = sh.edit();
            long millis = System.currentTimeMillis();
            editor.putLong(AppUtils.decodeString("", (short) (SeedGenerator.getSeed() ^ 0xffffcea6)), millis);
            editor.apply();
        }
    }

    /**
     * Returns the checked-in flag, or false when absent.
     */
    public static boolean isUserCheckedIn(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (MersenneTwister.getSeedInt() ^ 0xffff9be6);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Lowers each index by 2 * base + i.
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + base + i));
            i++;
        }
        final String USER_CHECKED_IN = new String(codes, 0, i);
        return sh.getBoolean(USER_CHECKED_IN, false);
    }

    /**
     * Returns the device check-in time, or 0 when absent.
     */
    public static long getDeviceCheckedInTime(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final String DEVICE_CHECKED_IN_TIME = JarVerifier.decodeWithTable("", (short) (BuildSeedSource.seed() ^ 0x7547));
        return sh.getLong(DEVICE_CHECKED_IN_TIME, 0);
    }

    /**
     * A session counts as active only when the flag read through getFlag is true and getToken
     * returns non-empty text.
     */
    public static boolean isSessionActive(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        final boolean flag = AppPreferences2.getFlag(context0,
                StringDecoderC.decodeKeyed("", (short) (KeyProviderE.seed() ^ 0x3ed5), (short) (KeyProviderE.seed() ^ 0x3f17)));
        final String token = AppPreferences2.getToken(context0);
        // For example, flag true with token "" gives false, and flag false with any token also
        // gives false.
        return (flag && token != null && !token.isEmpty());
    }

    /**
     * Builds a log message and a log tag, logs the new state at debug level, and then stores it
     * through saveFlag under a third key built by the last loop.
     */
    public static void saveLowBatteryState(Context context, boolean isLowBattery) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        StringBuilder builder = new StringBuilder();
        short base = (short) (KeyProviderC.seed() ^ 0xffffcd16);
        short delta = (short) (KeyProviderC.seed() ^ 0xffffbb02);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Builds the message prefix. Each index rises by (i * delta) ^ base.
            codes[i] = mapper.fromIndex((i * delta ^ base) + mapper.toIndex(codePoint));
            i++;
        }
        String resultText = builder.append(new String(codes, 0, i)).append(isLowBattery).toString();
        short base2 = (short) (KeyProviderE.seed() ^ 0x147e);
        short delta2 = (short) (KeyProviderE.seed() ^ 0x451c);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int j = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes2[j] = mapper.fromIndex(base2 + j + mapper.toIndex(codePoint) - delta2);
            j++;
        }
        Logger3.debug(new String(codes2, 0, j), resultText);
        short base3 = (short) (SeedGenerator.getSeed() ^ 0xffffdc95);
        short delta3 = (short) (SeedGenerator.getSeed() ^ 0xffff9ee5);
        int[] codes3 = new int["".length()];
        CodePointReader reader3 = new CodePointReader("");
        int k = 0;
        while (reader3.hasNext()) {
            int codePoint = reader3.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Builds the storage key. Each index is lowered by base3 + k + delta3.
            codes3[k] = mapper.fromIndex(mapper.toIndex(codePoint) - (base3 + k) - delta3);
            k++;
        }
        final String LOW_BATTERY_STATE = new String(codes3, 0, k);
        saveFlag(context0, LOW_BATTERY_STATE, isLowBattery);
    }

    /**
     * Returns the low-battery state flag, or false when absent.
     */
    public static boolean isBatteryLow(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (KeyProviderE.seed() ^ 0x67f1);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex((base ^ i) + mapper.toIndex(codePoint));
            i++;
        }
        final String LOW_BATTERY_STATE = new String(codes, 0, i);
        return sh.getBoolean(LOW_BATTERY_STATE, false);
    }

    /**
     * Logs the charging state at debug level and then stores it through saveFlag, under a key from
     * ApkPathResolver.decodeXorText.
     */
    public static void saveChargingState(Context context, boolean isCharging) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        StringBuilder builder = new StringBuilder();
        short base = (short) (RandomBits.getSeedInt() ^ 0xffffabf9);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(base + i + mapper.toIndex(codePoint));
            i++;
        }
        String resultText = builder.append(new String(codes, 0, i)).append(isCharging).toString();
        short base2 = (short) (KeyProviderE.seed() ^ 0x18fe);
        short delta2 = (short) (KeyProviderE.seed() ^ 0x2fd6);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int j = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.table;
            // Builds the log tag from KeyTable, XORing each entry with 2 * base2 + j * delta2.
            codes2[j] = mapper.fromIndex((table[j % table.length] ^ base2 + base2 + j * delta2) + index);
            j++;
        }
        Logger3.debug(new String(codes2, 0, j), resultText);
        final String BATTERY_CHARGING = ApkPathResolver.decodeXorText("", (short) (RandomBits.getSeedInt() ^ 0xffff8d9a));
        saveFlag(context0, BATTERY_CHARGING, isCharging);
    }

    /**
     * Returns the max-checkout flag, or false when absent.
     */
    public static boolean isMaxCheckoutReached(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final String MAX_CHECKOUT_REACHED = CryptoUtils.decodeWithOffset("", (short) (KeyProviderC.seed() ^ 0xffff9cde),
                (short) (KeyProviderC.seed() ^ 0xfffffb92));
        return sh.getBoolean(MAX_CHECKOUT_REACHED, false);
    }

    /**
     * Stores the flag through saveFlag, under a key whose indices are lowered by base ^ i.
     */
    public static void saveMaxCheckoutReached(Context context, boolean isMaxCheckoutReached) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        short base = (short) (KeyProviderE.seed() ^ 0x3f40);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base ^ i));
            i++;
        }
        String KEY = new String(codes, 0, i);
        saveFlag(context0, KEY, isMaxCheckoutReached);
    }

    /**
     * Returns the rule-active flag, or false when absent.
     */
    public static boolean isRuleActive(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final String BOOLEAN_IS_RULE_ACTIVE =
                JarVerifier.decodeWithOffset("", (short) (KeyProviderE.seed() ^ 0x3821));
        return sh.getBoolean(BOOLEAN_IS_RULE_ACTIVE, false);
    }

    /**
     * Stores the connection state through saveInt.
     */
    public static void saveConnectionState(Context context, int connectionStateValue) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        short base = (short) (BuildSeedSource.seed() ^ 0x1337);
        short delta = (short) (BuildSeedSource.seed() ^ 0x1e4a);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + i) - delta);
            i++;
        }
        final String CONNECTION_STATE = new String(codes, 0, i);
        saveInt(context0, CONNECTION_STATE, connectionStateValue);
    }

    /**
     * Returns the connection state, or -1 when absent.
     */
    public static int getConnectionState(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        String CONNECTION_STATE = CryptoUtils.decodeString("", (short) (KeyProviderE.seed() ^ 0x6568), (short) (KeyProviderE.seed() ^ 0x4330));
        return sh.getInt(CONNECTION_STATE, -1);
    }

    /**
     * Stores an int through saveInt, under a key from LegacyUtils.decodeStringKeyed.
     */
    public static void saveConnectionStateValue(Context context, int connectionStateValue) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        final String STATE = LegacyUtils.decodeStringKeyed("", (short) (KeyProviderE.seed() ^ 0xe37),
                (short) (KeyProviderE.seed() ^ 0x3abe));
        saveInt(context0, STATE, connectionStateValue);
    }

    /**
     * Returns an int, or -1 when absent.
     */
    public static int getDeviceStateUpdatedBy(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (SeedProvider.seedValue() ^ 0xffff81b7);
        short delta = (short) (SeedProvider.seedValue() ^ 0xffffb127);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + i) - delta);
            i++;
        }
        final String DEVICE_STATE_UPDATED_BY = new String(codes, 0, i);
        return sh.getInt(DEVICE_STATE_UPDATED_BY, -1);
    }

    /**
     * Stores the value through saveInt, under a key from ApkPathResolver.decodeTextWithKey.
     */
    public static void saveDeviceStateUpdatedBy(Context context, int deviceStateUpdatedBy) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        final String KEY = ApkPathResolver.decodeTextWithKey("", (short) (BuildSeedSource.seed() ^ 0x5c7c), (short) (BuildSeedSource.seed() ^ 0x48be));
        saveInt(context0, KEY, deviceStateUpdatedBy);
    }

    /**
     * Returns the play count, or 0 when absent.
     */
    public static int getAudioPlayCount(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final String AUDIO_PLAY_COUNT = CryptoUtils.decodeWithKeyTable("", (short) (SeedGenerator.getSeed() ^ 0xffffc910),
                (short) (SeedGenerator.getSeed() ^ 0xffff9ed3));
        return sh.getInt(AUDIO_PLAY_COUNT, 0);
    }

    /**
     * Returns the scanner flag, or false when absent.
     */
    public static boolean isScannerEnabled(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (XorShiftState.seedValue() ^ 0xffff8d9f);
        short delta = (short) (XorShiftState.seedValue() ^ 0xffffd303);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.table;
            codes[i] = mapper.fromIndex((table[i % table.length] ^ base + base + i * delta) + index);
            i++;
        }
        final String SCANNER_ENABLED = new String(codes, 0, i);
        return sh.getBoolean(SCANNER_ENABLED, false);
    }

    /**
     * Logs the full list at verbose level, serializes it with FloatSink, and stores the JSON text
     * with apply.
     */
    public static void saveScanList(Context context, List<HashMap<String, String>> list) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        StringBuilder builder = new StringBuilder();
        short base = (short) (SeedGenerator.getSeed() ^ 0xfffff828);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + base + i));
            i++;
        }
        String resultText = builder.append(new String(codes, 0, i)).append(list).toString();
        String key = JarVerifier.decodeWithWord("", (short) (SeedGenerator.getSeed() ^ 0xffff91ed));
        Logger3.verbose(key, resultText, 2);
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        String value = null;
        FloatSink sink = new FloatSink();
        // A null list leaves value null. Android's putString treats null as a removal, so passing
        // null deletes any stored list.
        if (list != null) {
            Logger3.debug(key,
                    JarVerifier.decodeWithTable("",
                    (short) (XorShiftState.seedValue() ^ 0xfffff9c0)) + list.size());
            value = sink.toJson(list);
        }
        short base2 = (short) (MersenneTwister.getSeedInt() ^ 0xffff88ee);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int j = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.table;
            // Builds the storage key from KeyTable, XORing each entry with 2 * base2 + j.
            codes2[j] = mapper.fromIndex((table[j % table.length] ^ base2 + base2 + j) + index);
            j++;
        }
        editor.putString(new String(codes2, 0, j), value);
        editor.apply();
    }

    /**
     * Returns the stored list decoded by FloatSink with the RecordListHolder type, or null when
     * nothing is stored. An absent entry does not produce an empty list.
     */
    public static ArrayList<HashMap<String, String>> getScanList(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context0);
        FloatSink sink = new FloatSink();
        final String SCAN_LIST_KEY = LegacyUtils.decodeStringOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xffffe8c8));
        ArrayList<HashMap<String, String>> existingResults = null;
        String ss = sh.getString(SCAN_LIST_KEY, null);
        final Type type = new RecordListHolder().getType();
        short base = (short) (KeyProviderE.seed() ^ 0x69ea);
        short delta = (short) (KeyProviderE.seed() ^ 0x5e8d);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(base + i + mapper.toIndex(codePoint) + delta);
            i++;
        }
        String resultText = new String(codes, 0, i);
        if (ss != null) {
            // The decoded value is cast to ArrayList of maps. Its size is logged only inside this
            // branch, where it is known to have been read.
            existingResults = (ArrayList<HashMap<String, String>>) sink.fromJson(ss, type);
            StringBuilder builder = new StringBuilder();
            short base2 = (short) (KeyProviderE.seed() ^ 0x69cd);
            int[] codes2 = new int["".length()];
            CodePointReader reader2 = new CodePointReader("");
            int j = 0;
            while (reader2.hasNext()) {
                int codePoint = reader2.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                codes2[j] = mapper.fromIndex(base2 + j + mapper.toIndex(codePoint));
                j++;
            }
            Logger3.debug(resultText, builder.append(new String(codes2, 0, j)).append(existingResults.size()).toString());
        }
        // Runs whether or not a list was found. When none was, the concatenation prints "null"
        // rather than throwing.
        Logger3.verbose(resultText, (CryptoUtils.decodeWithKeyTable("", (short) (SeedProvider.seedValue() ^ 0xffffa62d), (short) (SeedProvider.seedValue() ^ 0xffffef3b))
                + existingResults), 2);
        return existingResults;
    }

    /**
     * Like saveScanList, this logs, serializes with FloatSink and stores with apply, but it
     * decodes its storage key with JarVerifier.decodeWithTable. A null list likewise removes the
     * entry.
     */
    public static void saveScanListJson(Context context, List<HashMap<String, String>> list) {

        Context context0 = context != null ? context : DeviceGuardianApp.appContext;

        StringBuilder builder = new StringBuilder();
        short base = (short) (KeyProviderC.seed() ^ 0xffffc04f);
        short delta = (short) (KeyProviderC.seed() ^ 0xffff9b25);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + i) + delta);
            i++;
        }
        String ans = builder.append(new String(codes, 0, i)).append(list).toString();
        short base2 = (short) (SeedProvider.seedValue() ^ 0xffffb617);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int j = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes2[j] = mapper.fromIndex(mapper.toIndex(codePoint) - (base2 + base2 + j));
            j++;
        }
        String key = new String(codes2, 0, j);
        Logger3.verbose(key, ans, 2);

        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        String value = null;
        FloatSink sink = new FloatSink();
        if (list != null) {

            Logger3.debug(key, (JarVerifier.decodeWithWord("", (short) (SeedProvider.seedValue() ^ 0xffffa931)) + list.size()));

            value = sink.toJson(list);
        }

        editor.putString(JarVerifier.decodeWithTable("", (short) (BuildSeedSource.seed() ^ 0x3dda)), value);
        editor.apply();
    }

    /**
     * Reads the stored list, appends newList after its entries, and writes the combined list back
     * with apply. Existing entries keep their order and are followed by the new ones.
     */
    public static void appendScanList(Context context, List<HashMap<String, String>> newList) {
        List<HashMap<String, String>> totalScanResults = new ArrayList<>();
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        // The log text is built while totalScanResults is still empty, so it never shows stored
        // entries.
        String needToWriteLogs = ApkPathResolver.decodeXorText("", (short) (KeyProviderE.seed() ^ 0x3825)) + totalScanResults;
        String key = ApkPathResolver.decodeText("", (short) (RandomBits.getSeedInt() ^ 0xffffc9d5));
        Logger3.verbose(key, needToWriteLogs, 0);
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        FloatSink sink = new FloatSink();
        short base = (short) (BuildSeedSource.seed() ^ 0x6018);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + i));
            i++;
        }
        final String SCAN_LIST_KEY = new String(codes, 0, i);
        String ss = sh.getString(SCAN_LIST_KEY, null);
        if (ss != null) {
            ArrayList<HashMap<String, String>> existingResults =
                    (ArrayList<HashMap<String, String>>) sink.fromJson(ss, new HashMapListHolder().getType());
            StringBuilder builder = new StringBuilder();
            short base2 = (short) (KeyProviderC.seed() ^ 0xffff9306);
            short delta2 = (short) (KeyProviderC.seed() ^ 0xffffea46);
            int[] codes2 = new int["".length()];
            CodePointReader reader2 = new CodePointReader("");
            int j = 0;
            while (reader2.hasNext()) {
                int codePoint = reader2.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                codes2[j] = mapper.fromIndex((j * delta2 ^ base2) + mapper.toIndex(codePoint));
                j++;
            }
            Logger3.debug(key, builder.append(new String(codes2, 0, j)).append(existingResults.size()).toString());
            totalScanResults.addAll(existingResults);
        }
        // newList must not be null, because ArrayList.addAll throws NullPointerException for a
        // null collection.
        totalScanResults.addAll(newList);
        FloatSink sink2 = new FloatSink();
        String resultText = CryptoUtils.decodeString("", (short) (RandomBits.getSeedInt() ^ 0xffffcbe9),
                (short) (RandomBits.getSeedInt() ^ 0xffff8b94)) + totalScanResults.size();
        Logger3.debug(key, resultText);
        // apply updates the in-memory map before returning, so an immediately following append
        // already reads this combined list.
        editor.putString(SCAN_LIST_KEY, sink2.toJson(totalScanResults));
        editor.apply();
    }

    /**
     * Same pattern as getScanList, with the key from LegacyUtils.decodeStringKeyed and the
     * MapListHolder type. Returns null when nothing is stored.
     */
    public static ArrayList<HashMap<String, String>> getSavedScanList(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context0);
        FloatSink sink = new FloatSink();
        final String SCAN_LIST_KEY = LegacyUtils.decodeStringKeyed("",
                (short) (KeyProviderC.seed() ^ 0xffffb1a8), (short) (KeyProviderC.seed() ^ 0xffffe18c));
        ArrayList<HashMap<String, String>> existingResults = null;
        String ss = sh.getString(SCAN_LIST_KEY, null);
        final Type type = new MapListHolder().getType();
        final String resultText = AppUtils.decodeStringOffset("", (short) (SeedGenerator.getSeed() ^ 0xffffd396));
        if (ss != null) {
            existingResults = (ArrayList<HashMap<String, String>>) sink.fromJson(ss, type);
            StringBuilder builder = new StringBuilder();
            short base = (short) (XorShiftState.seedValue() ^ 0xffffbd02);
            short delta = (short) (XorShiftState.seedValue() ^ 0xffffba8c);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (i * delta ^ base));
                i++;
            }
            // The size is logged only after a successful read, because existingResults is null
            // otherwise.
            Logger3.debug(resultText, builder.append(new String(codes, 0, i)).append(existingResults.size()).toString());
        }
        StringBuilder builder = new StringBuilder();
        short base2 = (short) (KeyProviderC.seed() ^ 0xffffbe10);
        short delta2 = (short) (KeyProviderC.seed() ^ 0xffffc510);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int j = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes2[j] = mapper.fromIndex(mapper.toIndex(codePoint) - (base2 + j) + delta2);
            j++;
        }
        // Runs in every case. If nothing is stored, the appended value prints as "null".
        Logger3.verbose(resultText, builder.append(new String(codes2, 0, j)).append(existingResults).toString(), 2);
        return existingResults;
    }

    /**
     * Returns the stored name, or a fallback from CryptoUtils.decodeString when the key is absent.
     */
    public static String getDefaultName(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        String value = null;
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (BuildSeedSource.seed() ^ 0x9b2);
        short delta = (short) (BuildSeedSource.seed() ^ 0x47e6);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex((i * delta ^ base) + mapper.toIndex(codePoint));
            i++;
        }
        String key = new String(codes, 0, i);
        value = sh.getString(key, CryptoUtils.decodeString("", (short) (MersenneTwister.getSeedInt() ^ 0xfffff80e),
                (short) (MersenneTwister.getSeedInt() ^ 0xffffefaa)));
        return value;
    }

    /**
     * Serializes the beacons with FloatSink, logs whether a null list was passed, and stores the
     * JSON with apply. A null list stores null, which removes the entry.
     */
    public static void saveRangedBeacons(Context context, List<Beacon> rangedBeacons) {
        final String KEY = LegacyUtils.decodeStringShift("", (short) (BuildSeedSource.seed() ^ 0x33bf));
        short base = (short) (BuildSeedSource.seed() ^ 0x3076);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(base + base + i + mapper.toIndex(codePoint));
            i++;
        }
        Logger3.debug(KEY, new String(codes, 0, i));
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        FloatSink sink = new FloatSink();
        String value = null;
        if (rangedBeacons != null) {
            value = sink.toJson(rangedBeacons);
        }
        StringBuilder builder = new StringBuilder();
        short base2 = (short) (KeyProviderE.seed() ^ 0x2668);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int j = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.table;
            codes2[j] = mapper.fromIndex(index - (table[j % table.length] ^ base2 + j));
            j++;
        }
        // Appends value == null to the message, so the log shows true when no beacons were given.
        String resultText = builder.append(new String(codes2, 0, j)).append(value == null).toString();
        Logger3.debug(KEY, resultText);
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        editor.putString(AppUtils.decodeStringWithKey("", (short) (SeedProvider.seedValue() ^ 0xffffcd09)), value);
        editor.apply();
    }

    /**
     * Returns the stored beacons decoded with the BeaconListHolder type, or null when nothing is
     * stored.
     */
    public static List<Beacon> getRangedBeacons(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        FloatSink sink = new FloatSink();
        final Type type = new BeaconListHolder().getType();
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (MersenneTwister.getSeedInt() ^ 0xffffcd55);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(base + base + i + mapper.toIndex(codePoint));
            i++;
        }
        String ss = sh.getString(new String(codes, 0, i), null);
        // The decoded value is cast to ArrayList of Beacon. The absent case returns null, not an
        // empty list.
        return ss != null ? (ArrayList<Beacon>) sink.fromJson(ss, type) : null;
    }

    /**
     * Returns the stored notification strings decoded with the StringListType type, or null when
     * absent.
     */
    public static List<String> getActiveNotifications(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        FloatSink sink = new FloatSink();
        final Type type = new StringListType().getType();
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (KeyProviderC.seed() ^ 0xffffc7df);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base ^ i));
            i++;
        }
        String ss = sh.getString(new String(codes, 0, i), null);
        return ss != null ? (ArrayList<String>) sink.fromJson(ss, type) : null;
    }

    /**
     * Serializes the list with FloatSink and stores it with apply. A null list stores null and so
     * removes the entry.
     */
    public static void saveActiveNotifications(
            Context context, List<String> activeNotifications) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        FloatSink sink = new FloatSink();
        String value = null;
        if (activeNotifications != null) {
            value = sink.toJson(activeNotifications);
        }
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        short base = (short) (KeyProviderE.seed() ^ 0x72db);
        short delta = (short) (KeyProviderE.seed() ^ 0x3ea2);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + i) - delta);
            i++;
        }
        editor.putString(new String(codes, 0, i), value);
        editor.apply();
    }

    /**
     * Returns the stored integer list decoded with the IntegerListHolder type, or null when
     * absent.
     */
    public static List<Integer> getNotificationIds(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        FloatSink sink = new FloatSink();
        final Type type = new IntegerListHolder().getType();
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context0);
        String ss = sh.getString(CryptoUtils.decodeWithOffset("",
                (short) (KeyProviderC.seed() ^ 0xffff8f8e), (short) (KeyProviderC.seed() ^ 0xffff87fb)), null);
        return ss != null ? (ArrayList<Integer>) sink.fromJson(ss, type) : null;
    }

    /**
     * Serializes the ids, or uses null for a null list, and stores them with apply under a key
     * from LegacyUtils.decodeStringKeyed.
     */
    public static void saveNotificationIds(Context context,
                                           List<Integer> activeNotifications) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        FloatSink sink = new FloatSink();
        String value = activeNotifications != null ? sink.toJson(activeNotifications) : null;
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();

        editor.putString(LegacyUtils.decodeStringKeyed("",
                (short) (XorShiftState.seedValue() ^ 0xffffc50a), (short) (XorShiftState.seedValue() ^ 0xffffa172)),
                value);
        editor.apply();
    }

    /**
     * Uses mContext as given, without the appContext fallback, so it needs a non-null Context.
     */
    public static boolean containsKey(Context mContext, String key) {
        return PreferenceManager.getDefaultSharedPreferences(mContext).contains(key);
    }

    /**
     * Logs the key at debug level and then removes it with apply. Removing an absent key changes
     * nothing. No fallback is applied to mContext.
     */
    public static void removeKey(Context mContext, String key) {
        String resultText = ApkPathResolver.decodeTextWithKey("", (short) (MersenneTwister.getSeedInt() ^ 0xffff89d4),
                (short) (MersenneTwister.getSeedInt() ^ 0xffffb03f)) + key;
        Logger3.debug(LegacyUtils.decodeStringKeyed("", (short) (MersenneTwister.getSeedInt() ^ 0xffffbc92),
                (short) (MersenneTwister.getSeedInt() ^ 0xfffff0d6)), resultText);
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(mContext);
        final SharedPreferences.Editor editor = sh.edit();
        editor.remove(key);
        editor.apply();

    }

    /**
     * Stores latitude, longitude and provider as strings. A null location returns before any
     * write, although the editor has already been created.
     */
    public static void saveLocation(Context mContext, Location location) {
        final SharedPreferences.Editor locationEditor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        if (location == null)
            return;
        // String.valueOf on a double, so a latitude of 51.5 is stored as "51.5".
        String locValue = String.valueOf(location.getLatitude());
        short base = (short) (RandomBits.getSeedInt() ^ 0xfffffd2c);
        short delta = (short) (RandomBits.getSeedInt() ^ 0xfffff519);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(base + i + mapper.toIndex(codePoint) + delta);
            i++;
        }
        // Each coordinate is applied as soon as it is put. The provider below is then committed
        // synchronously.
        locationEditor.putString(new String(codes, 0, i), locValue).apply();
        locValue = String.valueOf(location.getLongitude());
        short base2 = (short) (KeyProviderE.seed() ^ 0x41f1);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int j = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes2[j] = mapper.fromIndex(base2 + j + mapper.toIndex(codePoint));
            j++;
        }
        locationEditor.putString(new String(codes2, 0, j), locValue).apply();
        // getProvider may return null; putString then removes the provider entry instead of
        // storing text.
        locValue = location.getProvider();
        locationEditor.putString(CryptoUtils.decodeWithKeyTable("", (short) (RandomBits.getSeedInt() ^ 0xffffe20f),
                (short) (RandomBits.getSeedInt() ^ 0xfffff81d)), locValue);
        locationEditor.commit();

    }

    /**
     * Writes the error code through saveInt, which applies the null fallback itself, and then
     * calls DeviceGuardianUtils.syncConfig with the same context, even if that context is null.
     */
    public static void saveErrorCodeAndReset(Context context, int errorCode) {
        short base = (short) (KeyProviderE.seed() ^ 0x3933);
        short delta = (short) (KeyProviderE.seed() ^ 0x7a1b);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + i) + delta);
            i++;
        }
        // apply updates memory before returning, so code that reads preferences in this process
        // after the call sees the new error code.
        saveInt(context, new String(codes, 0, i), errorCode);
        DeviceGuardianUtils.syncConfig(context);
    }

    /**
     * Reads through getIntValue, which supplies the context fallback and returns -1 when nothing
     * is stored.
     */
    public static int getAudioVolume(Context context) {
        short base = (short) (MersenneTwister.getSeedInt() ^ 0xffffdf33);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base ^ i));
            i++;
        }
        String decodedValue = new String(codes, 0, i);

        return getIntValue(context, decodedValue);
    }

    /**
     * Stores the duration with apply, under a key from AppUtils.decodeStringOffset.
     */
    public static void saveAudioDuration(Context context, long audioDuration) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        editor.putLong(AppUtils.decodeStringOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xffffe724)), audioDuration).apply();
    }

    /**
     * Returns the duration, or 0 when absent.
     */
    public static long getAudioDuration(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (SeedProvider.seedValue() ^ 0xfffffad3);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + base + i));
            i++;
        }
        return sh.getLong(new String(codes, 0, i), 0);
    }

    /**
     * Stores the interval with apply, under a key rebuilt by the loop below.
     */
    public static void saveAudioInterval(Context context, long audioInterval) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        short base = (short) (XorShiftState.seedValue() ^ 0xffffecb9);
        short delta = (short) (XorShiftState.seedValue() ^ 0xffffb4b9);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + i) + delta);
            i++;
        }
        editor.putLong(new String(codes, 0, i), audioInterval).apply();
    }

    /**
     * Returns the interval, or 0 when absent.
     */
    public static long getAudioInterval(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        return sh.getLong(AppUtils.decodeStringWithKey("", (short) (XorShiftState.seedValue() ^ 0xffffdaab)), 0);
    }

    /**
     * Stores the sound type as a long with apply.
     */
    public static void savePlaySoundType(Context context, long playSoundType) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        short base = (short) (KeyProviderE.seed() ^ 0x7c43);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(base + base + base + i + mapper.toIndex(codePoint));
            i++;
        }
        editor.putLong(new String(codes, 0, i), playSoundType).apply();
    }

    /**
     * Returns the sound type, or 0 when absent.
     */
    public static long getPlaySoundType(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        return sh.getLong(LegacyUtils.decodeStringShift("", (short) (MersenneTwister.getSeedInt() ^ 0xffff9a0c)), 0);
    }

    /**
     * Stores the volume level as a long with apply.
     */
    public static void saveVolumeLevel(Context context, long volumeLevel) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        short base = (short) (SeedProvider.seedValue() ^ 0xffffe077);
        short delta = (short) (SeedProvider.seedValue() ^ 0xfffff38b);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (i * delta ^ base));
            i++;
        }
        editor.putLong(new String(codes, 0, i), volumeLevel).apply();
    }

    /**
     * Returns the volume level, or 100 when absent.
     */
    public static long getVolumeLevel(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (KeyProviderC.seed() ^ 0xffff94a8);
        short delta = (short) (KeyProviderC.seed() ^ 0xffffe634);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.table;
            codes[i] = mapper.fromIndex(index - (table[i % table.length] ^ i * delta + base));
            i++;
        }
        return sh.getLong(new String(codes, 0, i), 100);
    }

    /**
     * Stores the audio file name with apply.
     */
    public static void saveAudioFileName(Context context, String audioFileName) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        short base = (short) (SeedProvider.seedValue() ^ 0xffffc5ae);
        short delta = (short) (SeedProvider.seedValue() ^ 0xffff94a1);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (i * delta ^ base));
            i++;
        }
        editor.putString(new String(codes, 0, i), audioFileName).apply();
    }

    /**
     * Returns the stored tone, or a decoded fallback from JarVerifier.decodeWithTable when the key
     * is absent.
     */
    public static String getCustomAudioTone(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);

        return sh.getString(JarVerifier.decodeWithWord("", (short) (RandomBits.getSeedInt() ^ 0xffffecd2)),
                JarVerifier.decodeWithTable("", (short) (SeedGenerator.getSeed() ^ 0xffffb87c)));
    }

    /**
     * Stores the tone text with apply. Its key adds 2 * base + i to each index.
     */
    public static void saveCustomAudioTone(Context context, String customAudioTone) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        short base = (short) (BuildSeedSource.seed() ^ 0x4b0f);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(base + base + i + mapper.toIndex(codePoint));
            i++;
        }
        editor.putString(new String(codes, 0, i), customAudioTone).apply();
    }

    /**
     * Returns the stored tone path, or "" when absent.
     */
    public static String getCopiedCustomTonePath(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (SeedProvider.seedValue() ^ 0xffff89b9);
        short delta = (short) (SeedProvider.seedValue() ^ 0xffff895d);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (i * delta ^ base));
            i++;
        }
        final String TONE_PATH = new String(codes, 0, i);
        return sh.getString(TONE_PATH, "");
    }

    /**
     * Stores the tone path with apply. Its key lowers each index by base ^ i.
     */
    public static void saveCopiedCustomTonePath(Context context, String copiedCustomTonePath) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);

        final SharedPreferences.Editor editor = sh.edit();
        short base = (short) (MersenneTwister.getSeedInt() ^ 0xffff8775);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base ^ i));
            i++;
        }
        final String TONE_PATH = new String(codes, 0, i);
        editor.putString(TONE_PATH, copiedCustomTonePath).apply();
    }

    /**
     * Returns the channel id, or "" when absent.
     */
    public static String getChannelId(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final String CHANNEL_ID = LegacyUtils.decodeStringKeyed("",
                (short) (XorShiftState.seedValue() ^ 0xffffe392), (short) (XorShiftState.seedValue() ^ 0xffffa38d));
        return sh.getString(CHANNEL_ID, "");
    }

    /**
     * Stores the channel id with apply. The editor is created and applied in one chain.
     */
    public static void saveChannelId(Context context, String channelId) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final String CHANNEL_ID = JarVerifier.decodeWithOffset("", (short) (XorShiftState.seedValue() ^ 0xffffc8ff));
        sh.edit().putString(CHANNEL_ID, channelId).apply();
    }

    /**
     * Returns the channel name, or "" when absent.
     */
    public static String getChannelName(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (KeyProviderE.seed() ^ 0xbf6);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + base + base + i));
            i++;
        }
        final String CHANNEL_NAME = new String(codes, 0, i);
        return sh.getString(CHANNEL_NAME, "");
    }

    /**
     * The parameter is named channelId, but its value is stored under the key that this method
     * builds for the channel name.
     */
    public static void saveChannelName(Context context, String channelId) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        final SharedPreferences.Editor editor = sh.edit();
        short base = (short) (BuildSeedSource.seed() ^ 0x6e80);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + base + base + i));
            i++;
        }
        final String CHANNEL_NAME = new String(codes, 0, i);
        editor.putString(CHANNEL_NAME, channelId).apply();
    }

    /**
     * Returns the stored text, or "" when absent.
     */
    public static String getNotificationChannel(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        return sh.getString(ApkPathResolver.decodeXorText("", (short) (KeyProviderE.seed() ^ 0x79ef)), "");
    }

    /**
     * Stores the permission flag through saveFlag, under a KeyTable-built key.
     */
    public static void saveDangerousPermissionGranted(Context context, boolean isDangerousPermissionGranted) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        short base = (short) (SeedGenerator.getSeed() ^ 0xffffe04e);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = KeyTable.table;
            codes[i] = mapper.fromIndex((table[i % table.length] ^ base + base + i) + index);
            i++;
        }
        final String KB_DANGEROUS_PERMISSIONS_GRANTED = new String(codes, 0, i);

        saveFlag(context0, KB_DANGEROUS_PERMISSIONS_GRANTED, isDangerousPermissionGranted);
    }

    /**
     * Returns the permission flag, or false when absent.
     */
    public static boolean isDangerousPermissionGranted(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        SharedPreferences sh =
                PreferenceManager.getDefaultSharedPreferences(context0);
        short base = (short) (KeyProviderC.seed() ^ 0xffff8ee6);
        short delta = (short) (KeyProviderC.seed() ^ 0xffffa103);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex((i * delta ^ base) + mapper.toIndex(codePoint));
            i++;
        }
        final String KB_DANGEROUS_PERMISSIONS_GRANTED = new String(codes, 0, i);

        return sh.getBoolean(KB_DANGEROUS_PERMISSIONS_GRANTED, false);
    }

    /**
     * Logs the scanner flag with a decoded prefix and returns it. Both use getFlagOrDefault with
     * false for an absent key.
     */
    public static boolean checkScannerStatus() {
        final String DEV_NAME = LegacyUtils.decodeStringOffset("", (short) (RandomBits.getSeedInt() ^ 0xffff9a3c));
        DeviceGuardianApp appContext = DeviceGuardianApp.appContext;
        String key = StringDecoderC.decodeTwoKey("", (short) (RandomBits.getSeedInt() ^ 0xffffec50), (short) (RandomBits.getSeedInt() ^ 0xffffd34c));
        String message = DEV_NAME + getFlagOrDefault(appContext, key, false);
        short base = (short) (BuildSeedSource.seed() ^ 0x4330);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(base + i + mapper.toIndex(codePoint));
            i++;
        }
        Logger3.info(new String(codes, 0, i), message, 0);
        // This is a second read of the flag. A write between the two reads can make the returned
        // value differ from the one logged.
        return getFlagOrDefault(DeviceGuardianApp.appContext, key, false);
    }

    /**
     * Same result as getFlag, including false for an absent key.
     */
    public static boolean getBoolean(Context context, String key) {
        return getFlag(context, key);
    }

    /**
     * Delegates to saveFlag, so it also returns silently if no preferences object is obtained.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        saveFlag(context, key, value);
    }

    /**
     * Delegates to saveString, which writes with apply.
     */
    public static void putStringValue(Context context, String key, String value) {
        saveString(context, key, value);
    }

    // The error code: -1 while a new configuration is applied and the device is not yet signed in again.
    public static void putState(Context context, int state) {
        // Writes through saveErrorCode. getStatus reads through getErrorCode.
        saveErrorCode(context, state);
    }

    /**
     * Returns -1 when no error code is stored, because getErrorCode reads through getIntValue.
     */
    public static int getStatus(Context context) {
        return getErrorCode(context);
    }

    /**
     * Delegates to saveEnabled.
     */
    public static void saveFlagEnabled(Context context, boolean enabled) {
        saveEnabled(context, enabled);
    }

    /**
     * Delegates to getCheckoutPrefix, so an absent value yields "".
     */
    public static String getDevicePrefix(Context context) {
        return getCheckoutPrefix(context);
    }

    /**
     * The answer comes entirely from PermissionManager.hasAllPermissions. No preference is read.
     */
    public static boolean isPermissionGranted(Context context) {
        return PermissionManager.hasAllPermissions(context);
    }

    /**
     * True only when the telephony service exists and reports SIM_STATE_READY. Any other SIM state
     * gives false.
     */
    public static boolean isSimStateOK(Context context) {
        Context context0 = context != null ? context : DeviceGuardianApp.appContext;
        // getSystemService(Class) returns null when the service is unavailable, for example on
        // devices without telephony, which the null check below handles.
        TelephonyManager telephony = context0.getSystemService(TelephonyManager.class);
        return telephony != null && telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
