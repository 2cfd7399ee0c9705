package app.util;

/** Whether the scanner's cradle actions can be sent: they go through the EMDK notification device. */
public final class Reflector {

    private Reflector() {
    }

    public static boolean isSupported() {
        return PlatformCheck.isAvailable();
    }
}
