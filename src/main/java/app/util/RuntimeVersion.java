package app.util;

/** RuntimeVersion.java
 *
 * This class provides the helper methods and properties to determine the runtime version.
 */
public final class RuntimeVersion {
    public static final int majorVersion = readMajorVersion();

    public static int readMajorVersion() {
        try {
            return parseVersion(System.getProperty(KeyedStrings.decode("", (short) (KeySource.get() ^ 0xffffc9b8),
                    (short) (KeySource.get() ^ 0xfffff95b))));
        } catch (IllegalArgumentException unreadableKey) {
            return parseVersion("");
        }
    }

    public static int parseVersion(final String version) {
        int v = parseDottedVersion(version);
        if (v == -1) {
            v = parseLeadingDigits(version);
            if (v == -1) v = 6;
        }
        return v;
    }

    public static int parseDottedVersion(final String version) {
        final String separator = PairedStrings.decode("", (short) (OffsetSource.get() ^ 0xfffffeba),
                (short) (OffsetSource.get() ^ 0xffffb438));
        try {
            String[] pieces = version.split(separator);
            int major = Integer.parseInt(pieces[0]);
            if (major == 1 && pieces.length > 1) {
                major = Integer.parseInt(pieces[1]);
            }
            return major;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static int parseLeadingDigits(final String version) {
        try {
            int major;
            StringBuilder digits = new StringBuilder();
            for (int i = 0; i < version.length(); i++) {
                final char c = version.charAt(i);
                if (Character.isDigit(c)) {
                    digits.append(c);
                } else {
                    break;
                }
            }
            major = Integer.parseInt(digits.toString());
            return major;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Returns the runtime major version.
     *
     * @return The major version
     */
    public static int getMajorVersion() {
        return majorVersion;
    }

    /**
     * Checks if the runtime version is 9 or newer.
     *
     * @return {@code true} if the runtime version is 9 or newer, {@code false} otherwise.
     */
    public static boolean isNineOrNewer() {
        return majorVersion >= 9;
    }
}
