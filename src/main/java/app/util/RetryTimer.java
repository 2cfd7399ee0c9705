package app.util;

/** BatteryReporter (the 5-second poll of the connected scanner) under the name DeviceManager uses. */
public class RetryTimer extends BatteryReporter {
}
