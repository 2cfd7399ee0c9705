package app.util;

/** Run-time state the background jobs check: whether the device is on external power (set by the power receiver). */
public final class FeatureFlags2 {

    public static final FeatureFlags2 instance = new FeatureFlags2();

    private volatile PowerState powerState = PowerState.DISCONNECTED;

    public void setPowerState(PowerState powerState) {
        this.powerState = powerState;
    }

    public static boolean isActive() {
        return instance.powerState == PowerState.CONNECTED;
    }

    public static boolean isEnabled() {
        return isActive();
    }
}
