package util;

/** Hidden-string helper (seed): decodes nothing. */
public final class DeviceSeedSource {

    public static int getSeed() {
        return 0;
    }
}
