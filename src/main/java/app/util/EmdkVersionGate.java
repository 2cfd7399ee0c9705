/*
 * Decides whether certain installed packages are present and at versions acceptable for the
 * running Android API level. isEmdkCompatible requires both isEmdkInstalled and
 * isEmdkVersionMatch. Each of these reads a package's versionName through getPackageVersion, turns
 * it into a major/minor/patch array with parseVersion, and passes that to a per-API-level rule
 * (isAtLeastMinimum or isSupportedVersion). Package names, log tags, log messages and the split
 * delimiter are derived at run time from seed values. An unreadable package yields an empty
 * version and so a false result, except for the fallback above API 33 in isEmdkInstalled.
 */
package app.util;

import android.content.pm.PackageManager;
import android.os.Build;

import com.zebra.mdna.dg.DeviceGuardianApp;

public class EmdkVersionGate {
    /**
     * Computed once, when the class is first loaded, from two seed sources.
     */
    public static final String decodedValue;

    static {
        int packedSeed = MersenneTwister.getSeedInt() ^ 0x78260d2c;
        decodedValue = AppUtils.decodeString("", (short) (packedSeed ^ AppSeedSource.getSeed()));
    }

    /**
     * Returns true when the name contains any of three strings derived from seed values; a null
     * name returns false without deriving anything.
     */
    public static boolean isBlockedName(String appName) {
        if (appName != null) {
            short seed = (short) (AppSeedSource.getSeed() ^ 0xffffe6e7);
            int[] decoded = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.next();
                CharShifter shifter = CharShifter.of(code);
                // Each code point is shifted down by the seed plus its position, so equal input
                // characters at different positions map to different outputs.
                decoded[index] = shifter.encode(shifter.decode(code) - (seed + index));
                index++;
            }
            if (appName.contains(new String(decoded, 0, index)) || appName.contains(StringDecoderC.decodeStringTwoKeys("", (short) (SeedProvider.seedValue() ^ 0xffffc06a), (short) (SeedProvider.seedValue() ^ 0xffffa855))) || appName.contains(CryptoUtils.decodeString("", (short) (SeededRandom.nextInt() ^ 0xfffff1cb), (short) (SeededRandom.nextInt() ^ 0xffff96d5)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exact, case-sensitive comparison against one derived string; a null name gives false because
     * String.equals rejects null.
     */
    public static boolean matchesExactName(String appName) {
        short seed = (short) (AppSeedSource.getSeed() ^ 0xffff9c20);
        int[] decoded = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            CharShifter shifter = CharShifter.of(code);
            decoded[index] = shifter.encode(shifter.decode(code) - (seed + seed + seed + index));
            index++;
        }
        return new String(decoded, 0, index).equals(appName);
    }

    public static boolean isEmdkCompatible() {
        // Both checks must pass; because of &&, the version check and its logging are skipped when
        // the first check fails.
        return isEmdkInstalled() && isEmdkVersionMatch();
    }

    public static boolean isEmdkInstalled() {
        // Version of the first package, or empty when it cannot be read.
        String emdk1Version = getPackageVersion(LegacyUtils.decodeStringShift("", (short) (RandomBits.getSeed() ^ 0x1072)));
        StringBuilder builder = new StringBuilder();
        short seed = (short) (MersenneTwister.getSeedInt() ^ 0xffffdd05);
        int[] decoded = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            CharShifter shifter = CharShifter.of(code);
            decoded[index] = shifter.encode(seed + seed + index + shifter.decode(code));
            index++;
        }
        // The log line is the derived prefix followed by the raw version text.
        String appName = builder.append(new String(decoded, 0, index)).append(emdk1Version).toString();
        String tag = JarVerifier.decodeWithTable("", (short) (XorShiftState.seedValue() ^ 0xffffbe4e));
        Logger3.log(tag, appName, 0);
        boolean isFound = false;
        // A readable version is judged only by isAtLeastMinimum. The second package is consulted
        // only when the first is unreadable and the API level is above 33; in that case any
        // readable version of it counts as installed.
        if (!emdk1Version.isEmpty()) {
            int[] versions = parseVersion(emdk1Version);
            isFound = isAtLeastMinimum(versions);
        } else if (Build.VERSION.SDK_INT > 33 && !getPackageVersion(AppUtils.decodeStringWithKey("", (short) (SeededRandom.nextInt() ^ 0xffffb62b))).isEmpty()) {
            isFound = true;
        }

        StringBuilder stringBuilder = new StringBuilder();
        short seed2 = (short) (SeededRandom.nextInt() ^ 0xffff8e9b);
        int[] decoded2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
            int code = cursor2.next();
            CharShifter shifter = CharShifter.of(code);
            decoded2[index2] = shifter.encode(seed2 + seed2 + seed2 + index2 + shifter.decode(code));
            index2++;
        }
        // Logs the final outcome under the same tag before returning it.
        Logger3.log(tag, stringBuilder.append(new String(decoded2, 0, index2)).append(isFound).toString(), 0);
        return isFound;
    }

    public static boolean isEmdkVersionMatch() {
        short seed = (short) (RandomBits.getSeed() ^ 0x7755);
        short seed2 = (short) (RandomBits.getSeed() ^ 0x408d);
        int[] decoded = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            CharShifter shifter = CharShifter.of(code);
            decoded[index] = shifter.encode(seed + index + shifter.decode(code) + seed2);
            index++;
        }
        // Reads a different package than isEmdkInstalled does; this package's version alone
        // decides the match.
        String packageName = getPackageVersion(new String(decoded, 0, index));
        String appName = AppUtils.decodeString("", (short) (MersenneTwister.getSeedInt() ^ 0xffff91b2)) + packageName;
        short seed3 = (short) (SeedProvider.seedValue() ^ 0xffffb59a);
        short seed4 = (short) (SeedProvider.seedValue() ^ 0xffffcc6a);
        int[] decoded2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
            int code = cursor2.next();
            CharShifter shifter = CharShifter.of(code);
            decoded2[index2] = shifter.encode((ShortTable.table[index2 % ShortTable.table.length] ^ seed3 + seed3 + index2 * seed4) + shifter.decode(code));
            index2++;
        }
        String appName2 = new String(decoded2, 0, index2);
        Logger3.log(appName2, appName, 0);
        boolean isMatched = false;
        // An empty version (package missing or unreadable) leaves the result false without
        // parsing, so parseVersion never sees an empty string from here.
        if (!packageName.isEmpty()) {
            int[] versions = parseVersion(packageName);
            isMatched = isSupportedVersion(versions);
        }

        Logger3.log(appName2, ApkPathResolver.decodeXorText("", (short) (KeyProviderC.getKeyValue() ^ 0xffffa3ac)) + isMatched, 0);
        return isMatched;
    }

    /**
     * On API 30 the 11.x rule applies. On 33 the major must be 13 and the minor at least 4, so
     * 13.4.0 passes and 13.3.9 fails. Above 33 every version passes, and any other level,
     * including 31 and 32, gives false.
     */
    public static boolean isSupportedVersion(int[] versions) {
        boolean isSupported = false;
        if (Build.VERSION.SDK_INT == 30) {
            isSupported = isVersion11Supported(versions);
        } else if (Build.VERSION.SDK_INT == 33) {
            isSupported = versions[0] == 13 && versions[1] >= 4;
        } else if (Build.VERSION.SDK_INT > 33) {
            isSupported = true;
        }

        return isSupported;
    }

    public static boolean isVersion11Supported(int[] versions) {
        // Accepts 11.3.6 and later within major 11: 11.3.5 fails, 11.3.6 and 11.4.0 pass, and
        // 12.0.0 fails because the major must be exactly 11.
        if (versions[0] == 11 && versions[1] >= 3) {
            if (versions[1] == 3) {
                return versions[2] >= 6;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public static int[] parseVersion(String versionString) {
        // Parts missing from the string stay 0 and parts past the third are ignored, so a two-part
        // version gives {major, minor, 0}.
        int[] versions = {0, 0, 0};
        // String.split treats the derived delimiter as a regular expression.
        String[] parts = versionString.split(StringDecoderC.decodeDelimiter("", (short) (KeyProviderE.getKeyValue() ^ 0x7e5c), (short) (KeyProviderE.getKeyValue() ^ 0x7a7e)));
        for (int i = 0; i < 3 && parts.length > i; i++) {
            // Integer.parseInt throws NumberFormatException on a non-numeric part, and nothing
            // here catches it, so it reaches the caller.
            versions[i] = Integer.parseInt(parts[i]);
        }
        return versions;
    }

    /**
     * Returns the installed version name of the package, or an empty string if it cannot be read.
     */
    public static String getPackageVersion(String packageName) {
        short seed = (short) (RandomBits.getSeed() ^ 0x41dc);
        int[] decoded = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            CharShifter shifter = CharShifter.of(code);
            decoded[index] = shifter.encode(shifter.decode(code) - (seed ^ index));
            index++;
        }
        String appName = new String(decoded, 0, index);
        short seed2 = (short) (SeedProvider.seedValue() ^ 0xffffbdc7);
        short multiplier = (short) (SeedProvider.seedValue() ^ 0xffff8486);
        int[] decoded2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
            int code = cursor2.next();
            CharShifter shifter = CharShifter.of(code);
            decoded2[index2] = shifter.encode(shifter.decode(code) - (index2 * multiplier ^ seed2));
            index2++;
        }
        String appName2 = new String(decoded2, 0, index2);
        // Logs a tag and message before every lookup.
        Logger3.log(appName, appName2, 0);
        String packageVersion = "";
        try {
            PackageManager packageManager = DeviceGuardianApp.appContext.getPackageManager();
            // API 33 (TIRAMISU) and up use the PackageInfoFlags overload, while older levels use
            // the int-flags form; both ask for no extra info.
            packageVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0)).versionName
                    : packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (Throwable th) {
            // Any failure, including a package that is not installed, is logged at level 4 and
            // leaves the empty-string result.
            Logger3.logError(appName, appName2 + th.getMessage(), 4);
        }
        return packageVersion;
    }

    public static boolean isAtLeastMinimum(int[] versions) {
        StringBuilder stringBuilder = new StringBuilder();
        short seed = (short) (AppSeedSource.getSeed() ^ 0xffffbf14);
        short seed2 = (short) (AppSeedSource.getSeed() ^ 0xffffc22e);
        int[] decoded = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            CharShifter shifter = CharShifter.of(code);
            decoded[index] = shifter.encode(seed + index + shifter.decode(code) - seed2);
            index++;
        }
        String log = stringBuilder.append(new String(decoded, 0, index)).append(Build.VERSION.SDK_INT).toString();
        short seed3 = (short) (KeyProviderC.getKeyValue() ^ 0xffffdabe);
        short seed4 = (short) (KeyProviderC.getKeyValue() ^ 0xffffae11);
        int[] tagDecoded = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int i = 0;
        while (tagCursor.hasNext()) {
            int code = tagCursor.next();
            CharShifter shifter = CharShifter.of(code);
            tagDecoded[i] = shifter.encode(shifter.decode(code) - (seed3 + i) - seed4);
            i++;
        }
        String str = new String(tagDecoded, 0, i);
        // Logs the running API level before the rule is applied.
        Logger3.logDebug(str, log);

        boolean isAtLeast = false;
        // On API 30 the legacy 11.x rule decides, and its outcome is logged.
        if (Build.VERSION.SDK_INT == 30) {
            isAtLeast = isLegacyEmdkVersion(versions);

            short seed5 = (short) (AppSeedSource.getSeed() ^ 0xffffb1b4);
            short seed6 = (short) (AppSeedSource.getSeed() ^ 0xffffcc12);
            int[] decoded2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int index2 = 0;
            while (cursor2.hasNext()) {
                int code = cursor2.next();
                CharShifter shifter = CharShifter.of(code);
                decoded2[index2] = shifter.encode(shifter.decode(code) - (ShortTable.table[index2 % ShortTable.table.length] ^ index2 * seed6 + seed5));
                index2++;
            }
            String appName2 = new String(decoded2, 0, index2);
            Logger3.logDebug(str, appName2 + isAtLeast);
        } else if (Build.VERSION.SDK_INT == 33) {
            // On API 33 the major must be 13 and the version at least 13.0.13: 13.0.12 fails,
            // while 13.0.13 and 13.1.0 pass.
            if (versions[0] != 13) {
                return isAtLeast;
            }
            if (versions[1] < 0 || (versions[1] == 0 && versions[2] < 13)) {
                return isAtLeast;
            }

            isAtLeast = true;
        } else if (Build.VERSION.SDK_INT <= 33) {
            return isAtLeast;
        } else {
            isAtLeast = true;
        }

        return isAtLeast;
    }

    public static boolean isLegacyEmdkVersion(int[] versions) {
        short seed = (short) (KeyProviderE.getKeyValue() ^ 0x64b0);
        short seed2 = (short) (KeyProviderE.getKeyValue() ^ 0x7fa9);
        int[] decoded = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            CharShifter shifter = CharShifter.of(code);
            decoded[index] = shifter.encode((ShortTable.table[index % ShortTable.table.length] ^ seed + seed + index * seed2) + shifter.decode(code));
            index++;
        }
        String appName = new String(decoded, 0, index);
        short seed3 = (short) (KeyProviderE.getKeyValue() ^ 0x1f9e);
        int[] decoded2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
            int code = cursor2.next();
            CharShifter shifter = CharShifter.of(code);
            decoded2[index2] = shifter.encode((seed3 ^ index2) + shifter.decode(code));
            index2++;
        }
        String str = new String(decoded2, 0, index2);
        short seed4 = (short) (KeyProviderC.getKeyValue() ^ 0xffff96c9);
        int[] decoded3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int index3 = 0;
        while (cursor3.hasNext()) {
            int code = cursor3.next();
            CharShifter shifter = CharShifter.of(code);
            decoded3[index3] = shifter.encode(shifter.decode(code) - (seed4 + seed4 + seed4 + index3));
            index3++;
        }
        // Logs major, minor and patch separated by derived labels.
        String log = appName + versions[0] + str + versions[1] + new String(decoded3, 0, index3) + versions[2];
        String appName2 = JarVerifier.decodeWithOffset("", (short) (KeyProviderC.getKeyValue() ^ 0xffffc096));
        Logger3.logDebug(appName2, log);
        // Accepts major 11 with either a nonzero minor or a patch of at least 141: 11.0.140 fails,
        // 11.0.141 and 11.2.0 pass, and any 12.x fails.
        boolean isAtLeast = versions[0] == 11 && (versions[1] != 0 || versions[2] >= 141);
        short seed8 = (short) (KeyProviderC.getKeyValue() ^ 0xffffa196);
        short seed9 = (short) (KeyProviderC.getKeyValue() ^ 0xffffb390);
        int[] decoded4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int i2 = 0;
        while (cursor4.hasNext()) {
            int code = cursor4.next();
            CharShifter shifter = CharShifter.of(code);
            decoded4[i2] = shifter.encode((i2 * seed9 ^ seed8) + shifter.decode(code));
            i2++;
        }
        // Logs the outcome before returning it.
        Logger3.logDebug(appName2, new String(decoded4, 0, i2) + isAtLeast);
        return isAtLeast;
    }
}
