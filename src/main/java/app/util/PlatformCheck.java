package app.util;

/** Whether the device runs an EMDK that can reach the ring scanner's notification device. */
public final class PlatformCheck {

    private PlatformCheck() {
    }

    public static boolean isAvailable() {
        return EmdkVersionGate.isEmdkCompatible();
    }
}
