package app.util;

/** A device list that checks its devices for idleness and redraws the idle ones. */
public interface IdleDeviceReporter {
    void reportIdleDevices();
}
