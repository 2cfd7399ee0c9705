package app.util;

import android.os.Bundle;

/** The connected scanner (CommandRelay) as BatteryReporter and the menu handler see it. */
public interface DeviceInfo2 {

    BatteryInfo getBatteryInfo();

    void handleCommand(Bundle paramBundle);

    String getModel();

    String getSerialNumber();

    default String getSerial() {
        return getSerialNumber();
    }
}
